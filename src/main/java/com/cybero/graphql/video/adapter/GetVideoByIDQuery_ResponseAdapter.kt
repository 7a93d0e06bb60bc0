/*
 * Converts the GetVideoByIDQuery response between JSON and Kotlin objects. Data handles the
 * top-level "video" field and passes each video object to Video. Video reads __typename, rewinds,
 * and hands the same object to the VideoNode fragment adapter. Writing follows the same path, so
 * the fragment's fields end up beside __typename in one JSON object.
 */
package com.cybero.graphql.video.adapter

import com.cybero.graphql.video.GetVideoByIDQuery
import com.cybero.graphql.video.fragment.VideoNodeImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetVideoByIDQuery_ResponseAdapter {

  object Data : Adapter<GetVideoByIDQuery.Data> {
    /**
     * The position in this list is the index selectName returns, so "video" maps to branch 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoByIDQuery.Data {
      var _video: GetVideoByIDQuery.Video? = null
      // If no video key is read, _video stays null and Data gets a null video, the same as for a
      // JSON null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the video object so Video.fromJson can rewind it and read it again
          // for the VideoNode fragment.
          0 -> _video = Video.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetVideoByIDQuery.Data(
        video = _video
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVideoByIDQuery.Data) {
      writer.name("video")
      // nullable() writes a JSON null when value.video is null.
      Video.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  object Video : Adapter<GetVideoByIDQuery.Video> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoByIDQuery.Video {
      // This stays null if the object has no __typename, and the !! below then throws.
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // This reads from the start of the object, so both passes depend on the buffering that Data
      // set up.
      val _videoNode = VideoNodeImpl_ResponseAdapter.VideoNode.fromJson(reader, customScalarAdapters)

      return GetVideoByIDQuery.Video(
        __typename = __typename!!,

        videoNode = _videoNode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVideoByIDQuery.Video) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same object as __typename, not as a nested object.
      VideoNodeImpl_ResponseAdapter.VideoNode.toJson(writer, customScalarAdapters, value.videoNode)
    }
  }
}
