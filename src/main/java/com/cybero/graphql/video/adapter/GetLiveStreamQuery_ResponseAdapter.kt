/*
 * Turns JSON into `GetLiveStreamQuery` results and back, in three nested adapters. `Data` reads
 * the nullable `liveStream` object. `LiveStream` reads seven keys: four nullable strings, two
 * required strings and a nullable `video`. `Video` reads `__typename`, rewinds the buffered reader
 * and has the `VideoNode` fragment adapter read the same object, which is why `video` is always
 * wrapped with `obj(true)`. The `toJson` methods write keys in the same order and names as
 * `RESPONSE_NAMES`, and nulls are written explicitly rather than left out.
 */
package com.cybero.graphql.video.adapter

import com.cybero.graphql.video.GetLiveStreamQuery
import com.cybero.graphql.video.fragment.VideoNodeImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetLiveStreamQuery_ResponseAdapter {
  object Data : Adapter<GetLiveStreamQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("liveStream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveStreamQuery.Data {
      var _liveStream: GetLiveStreamQuery.LiveStream? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered `obj()` is enough here, because `LiveStream.fromJson` never rewinds.
          0 -> _liveStream = LiveStream.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return GetLiveStreamQuery.Data(
          liveStream = _liveStream
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveStreamQuery.Data
    ) {
      writer.name("liveStream")
      LiveStream.obj().nullable().toJson(writer, customScalarAdapters,
          value.liveStream)
    }
  }

  object LiveStream : Adapter<GetLiveStreamQuery.LiveStream> {
    /**
     * Positions in this list are the indices the `when` below matches on. For example, the key
     * "slug" yields 4 and fills `_liveStream_slug`. Reordering the list without the branches would
     * send values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("chatID", "description", "listPoster",
        "poster", "slug", "title", "video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveStreamQuery.LiveStream {
      var _liveStream_chatID: String? = null
      var _liveStream_description: String? = null
      var _liveStream_listPoster: String? = null
      var _liveStream_poster: String? = null
      var _liveStream_slug: String? = null
      var _liveStream_title: String? = null
      var _liveStream_video: GetLiveStreamQuery.Video? = null

      // The loop runs until `selectName` yields an index outside 0 to 6. Keys never seen keep
      // their null starting values.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // `NullableStringAdapter` accepts a JSON null for the four optional strings: `chatID`,
          // `description`, `listPoster` and `poster`.
          0 -> _liveStream_chatID = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _liveStream_description = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _liveStream_listPoster = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> _liveStream_poster = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // `StringAdapter` expects a non-null string for `slug` and `title`.
          4 -> _liveStream_slug = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _liveStream_title = StringAdapter.fromJson(reader, customScalarAdapters)
          // `obj(true)` buffers the video object so that `Video.fromJson` can rewind and read it
          // twice.
          6 -> _liveStream_video = Video.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return GetLiveStreamQuery.LiveStream(
          chatID = _liveStream_chatID,
          description = _liveStream_description,
          listPoster = _liveStream_listPoster,
          poster = _liveStream_poster,
          slug = _liveStream_slug!!,
          title = _liveStream_title!!,
          video = _liveStream_video
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveStreamQuery.LiveStream
    ) {
      // All seven keys are written on every call, null or not, in the same order as
      // `RESPONSE_NAMES`.
      writer.name("chatID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatID)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.description)

      writer.name("listPoster")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.listPoster)

      writer.name("poster")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.poster)

      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("video")
      // The same buffered, nullable wrapper as in `fromJson`, so a null `video` is written as a
      // JSON null.
      Video.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.video)
    }
  }

  object Video : Adapter<GetLiveStreamQuery.Video> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveStreamQuery.Video {
      var _liveStream_video_typename: String? = null
      // Picks out only `__typename`; every other key of the video object is left for the fragment
      // adapter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _liveStream_video_typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Rewinding is only possible because the caller wrapped this adapter with `obj(true)`. It
      // lets `VideoNode` parse the whole object from its start.
      reader.rewind()
      val _liveStream_video_videoNode = VideoNodeImpl_ResponseAdapter.VideoNode.fromJson(reader,
          customScalarAdapters)

      return GetLiveStreamQuery.Video(
          __typename = _liveStream_video_typename!!,
          videoNode = _liveStream_video_videoNode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveStreamQuery.Video
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the object already opened by the `obj`
      // wrapper, after `__typename`, giving one flat JSON object.
      VideoNodeImpl_ResponseAdapter.VideoNode.toJson(writer, customScalarAdapters, value.videoNode)
    }
  }
}
