package com.cybero.graphql.video.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Response adapters for the SeasonNode fragment and its videos; each video node reads its
 * __typename, then hands the same JSON object to the VideoNode adapter.
 */
object SeasonNodeImpl_ResponseAdapter {
  object SeasonNode : Adapter<com.cybero.graphql.video.fragment.SeasonNode> {
    val RESPONSE_NAMES: List<String> = listOf(
        "name",
        "number",
        "videos"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.video.fragment.SeasonNode {
      var name: String? = null
      var number: Int? = null
      var videos: com.cybero.graphql.video.fragment.SeasonNode.Videos? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
          // Videos never rewinds, so it is read without buffering.
          2 -> videos = Videos.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // number is required: a missing number makes the !! throw.
      return com.cybero.graphql.video.fragment.SeasonNode(
        name = name,
        number = number!!,
        videos = videos
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.cybero.graphql.video.fragment.SeasonNode) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("videos")
      Videos.obj().nullable().toJson(writer, customScalarAdapters, value.videos)
    }
  }

  object Videos : Adapter<com.cybero.graphql.video.fragment.SeasonNode.Videos> {
    val RESPONSE_NAMES: List<String> = listOf(
        "nodes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.video.fragment.SeasonNode.Videos {
      var nodes: List<com.cybero.graphql.video.fragment.SeasonNode.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each entry is buffered because Node.fromJson rewinds to read it a second time as a
          // VideoNode. Both the list and each entry may be null.
          0 -> nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.cybero.graphql.video.fragment.SeasonNode.Videos(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.cybero.graphql.video.fragment.SeasonNode.Videos) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<com.cybero.graphql.video.fragment.SeasonNode.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.video.fragment.SeasonNode.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Back to the start of the buffered node, so the VideoNode adapter sees every field.
      reader.rewind()
      val videoNode = VideoNodeImpl_ResponseAdapter.VideoNode.fromJson(reader, customScalarAdapters)
      return com.cybero.graphql.video.fragment.SeasonNode.Node(
        __typename = __typename!!,
        videoNode = videoNode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.cybero.graphql.video.fragment.SeasonNode.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The VideoNode fields go into the same object as __typename.
      VideoNodeImpl_ResponseAdapter.VideoNode.toJson(writer, customScalarAdapters, value.videoNode)
    }
  }
}
