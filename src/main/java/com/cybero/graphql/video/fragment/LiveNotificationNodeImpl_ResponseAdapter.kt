/*
 * Converts a LiveNotificationNode between a JSON object and its data class, with one child adapter
 * per nested selection. The top-level fromJson dispatches each key by its index, builds links
 * through a list of Link adapters, and wraps LiveShow, Pip and Video in obj(true) so the reader
 * they receive is buffered. Those three need that buffering, because their fromJson calls rewind
 * after reading __typename; Pip and Video both end in VideoNodeImpl_ResponseAdapter, and LiveShow
 * ends in LiveShowNodeImpl_ResponseAdapter. Every toJson here writes its fields into an object the
 * caller has already opened.
 */
package com.cybero.graphql.video.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Response adapters for the LiveNotificationNode fragment. links are plain objects; liveShow, pip
 * and video read their __typename, then hand the same JSON object to another fragment's adapter.
 */
object LiveNotificationNodeImpl_ResponseAdapter {
  object LiveNotificationNode : Adapter<com.cybero.graphql.video.fragment.LiveNotificationNode> {
    /**
     * Position in this list is the branch number in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "date",
        "description",
        "email",
        "isLive",
        "links",
        "liveShow",
        "pip",
        "startTime",
        "telephone",
        "title",
        "video"
    )

    /**
     * Each local stays null until its key arrives. selectName maps a key to its index, so links
     * (index 4) goes to branch 4, and any other result takes else and ends the loop. A later
     * duplicate key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.video.fragment.LiveNotificationNode {
      var date: Any? = null
      var description: String? = null
      var email: String? = null
      var isLive: Boolean? = null
      var links: List<com.cybero.graphql.video.fragment.LiveNotificationNode.Link?>? = null
      var liveShow: com.cybero.graphql.video.fragment.LiveNotificationNode.LiveShow? = null
      var pip: com.cybero.graphql.video.fragment.LiveNotificationNode.Pip? = null
      var startTime: Any? = null
      var telephone: String? = null
      var title: String? = null
      var video: com.cybero.graphql.video.fragment.LiveNotificationNode.Video? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // date and startTime come through NullableAnyAdapter, so they hold whatever JSON value
          // was sent, with no date parsing.
          0 -> date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // isLive goes through the non-null BooleanAdapter, unlike the Nullable adapters used for
          // every other scalar here.
          3 -> isLive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Links hold plain fields and never rewind, so they are read without buffering.
          4 -> links = Link.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so its adapter can rewind and read it again.
          5 -> liveShow = LiveShow.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // pip is buffered for the same reason as liveShow: Pip.fromJson rewinds before handing
          // the object to VideoNode.
          6 -> pip = Pip.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> startTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          8 -> telephone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // video follows the same path as pip and also ends in VideoNodeImpl_ResponseAdapter, so
          // both keys carry a full video fragment.
          10 -> video = Video.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isLive is the only required field: a missing isLive makes the !! throw.
      return com.cybero.graphql.video.fragment.LiveNotificationNode(
        date = date,
        description = description,
        email = email,
        isLive = isLive!!,
        links = links,
        liveShow = liveShow,
        pip = pip,
        startTime = startTime,
        telephone = telephone,
        title = title,
        video = video
      )
    }

    /**
     * Writes all eleven keys in RESPONSE_NAMES order, with nulls written as JSON null. Keep the
     * nested wrappers identical to those in fromJson: obj(true) for liveShow, pip and video, and
     * the same list and nullable wrapping for links.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.cybero.graphql.video.fragment.LiveNotificationNode) {
      writer.name("date")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("isLive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isLive)
      writer.name("links")
      // A null links writes JSON null. A null entry inside the list writes a null element, because
      // each Link adapter is made nullable before it is wrapped in list.
      Link.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.links)
      writer.name("liveShow")
      LiveShow.obj(true).nullable().toJson(writer, customScalarAdapters, value.liveShow)
      writer.name("pip")
      Pip.obj(true).nullable().toJson(writer, customScalarAdapters, value.pip)
      writer.name("startTime")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startTime)
      writer.name("telephone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.telephone)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("video")
      Video.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  /**
   * Link is a flat object of two optional strings and never rewinds, so it works with the
   * unbuffered obj() its caller uses.
   */
  object Link : Adapter<com.cybero.graphql.video.fragment.LiveNotificationNode.Link> {
    val RESPONSE_NAMES: List<String> = listOf(
        "url",
        "title"
    )

    /**
     * Reads url (index 0) and title (index 1). When neither key is present, the result is a Link
     * with both fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.video.fragment.LiveNotificationNode.Link {
      var url: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.cybero.graphql.video.fragment.LiveNotificationNode.Link(
        url = url,
        title = title
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.cybero.graphql.video.fragment.LiveNotificationNode.Link) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * LiveShow, Pip and Video share one shape: a non-null __typename plus one fragment read from the
   * same JSON object. Every call site must wrap them in obj(true), because their fromJson rewinds
   * the reader.
   */
  object LiveShow : Adapter<com.cybero.graphql.video.fragment.LiveNotificationNode.LiveShow> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.video.fragment.LiveNotificationNode.LiveShow {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind moves the reader back to the start of this object, so the fragment adapter sees
      // every key, including each key other than __typename that the loop passed over.
      reader.rewind()
      val liveShowNode = LiveShowNodeImpl_ResponseAdapter.LiveShowNode.fromJson(reader, customScalarAdapters)
      // A missing __typename makes the !! throw, and only after the fragment read has already
      // finished.
      return com.cybero.graphql.video.fragment.LiveNotificationNode.LiveShow(
        __typename = __typename!!,
        liveShowNode = liveShowNode
      )
    }

    /**
     * Writes __typename, then lets LiveShowNode add its keys to the same open object. Reading that
     * JSON back goes through the rewind path in fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.cybero.graphql.video.fragment.LiveNotificationNode.LiveShow) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LiveShowNodeImpl_ResponseAdapter.LiveShowNode.toJson(writer, customScalarAdapters, value.liveShowNode)
    }
  }

  /**
   * Follows the same steps as LiveShow, but reads the object as a VideoNode fragment.
   */
  object Pip : Adapter<com.cybero.graphql.video.fragment.LiveNotificationNode.Pip> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.video.fragment.LiveNotificationNode.Pip {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the loop the reader is past the object's last key. rewind returns it to the first
      // key, so VideoNode reads the whole pip object.
      reader.rewind()
      val videoNode = VideoNodeImpl_ResponseAdapter.VideoNode.fromJson(reader, customScalarAdapters)
      return com.cybero.graphql.video.fragment.LiveNotificationNode.Pip(
        __typename = __typename!!,
        videoNode = videoNode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.cybero.graphql.video.fragment.LiveNotificationNode.Pip) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VideoNodeImpl_ResponseAdapter.VideoNode.toJson(writer, customScalarAdapters, value.videoNode)
    }
  }

  /**
   * Identical to Pip apart from the types it builds. Both keep the typename beside a VideoNode.
   */
  object Video : Adapter<com.cybero.graphql.video.fragment.LiveNotificationNode.Video> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.video.fragment.LiveNotificationNode.Video {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val videoNode = VideoNodeImpl_ResponseAdapter.VideoNode.fromJson(reader, customScalarAdapters)
      return com.cybero.graphql.video.fragment.LiveNotificationNode.Video(
        __typename = __typename!!,
        videoNode = videoNode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.cybero.graphql.video.fragment.LiveNotificationNode.Video) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VideoNodeImpl_ResponseAdapter.VideoNode.toJson(writer, customScalarAdapters, value.videoNode)
    }
  }
}
