/*
 * Reads and writes the Videos search fragment with Apollo adapters in three nested layers. Videos
 * holds totalCount and the edge list, Edge holds a score and a node, and Node holds __typename
 * plus the VideoNode fragment. Videos composes the Edge adapter into a nullable list of nullable
 * objects, and Edge wraps Node in a buffered object adapter. That buffering lets Node read
 * __typename, rewind, and hand the same JSON object to VideoNodeImpl_ResponseAdapter. Writing
 * mirrors this by putting __typename and the video fields into one object.
 */
package com.cybero.graphql.search.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object VideosImpl_ResponseAdapter {
  object Videos : Adapter<com.cybero.graphql.search.fragment.Videos> {
    val RESPONSE_NAMES: List<String> = listOf(
        "totalCount",
        "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.search.fragment.Videos {
      var totalCount: Int? = null
      var edges: List<com.cybero.graphql.search.fragment.Videos.Edge?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // The adapters apply from the outside in: the outer nullable accepts "edges": null, list
          // reads the array, the inner nullable accepts null entries, and obj begins and ends each
          // edge object; so [null, {...}] yields a two-element list whose first item is null.
          1 -> edges =
              Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // totalCount is required, and `!!` fails the read when it is missing; edges stays null both
      // when the key is absent and when it is JSON null.
      return com.cybero.graphql.search.fragment.Videos(
        totalCount = totalCount!!,
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.cybero.graphql.search.fragment.Videos
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

      writer.name("edges")
      // Uses the same composed adapter as fromJson, so a null list or null entries are written
      // back as JSON null.
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<com.cybero.graphql.search.fragment.Videos.Edge> {
    val RESPONSE_NAMES: List<String> = listOf(
        "score",
        "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.search.fragment.Videos.Edge {
      var score: Double? = null
      var node: com.cybero.graphql.search.fragment.Videos.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> score = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the node object, which Node.fromJson needs because it rewinds the
          // reader to read the same object a second time.
          1 -> node = Node.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.cybero.graphql.search.fragment.Videos.Edge(
        score = score!!,
        node = node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.cybero.graphql.search.fragment.Videos.Edge
    ) {
      writer.name("score")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.score)

      writer.name("node")
      // The obj wrapper opens and closes the single object that Node.toJson fills with __typename
      // and then the video fields.
      Node.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<com.cybero.graphql.search.fragment.Videos.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.search.fragment.Videos.Node {
      var __typename: String? = null
      while (true) {
        // Only __typename is picked up on this first pass; the video keys are not in this list and
        // are read on the second pass.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // The second pass starts again at the object's first key; without the rewind it would start
      // where the first loop stopped, and VideoNode's required `!!` fields could come up null.
      val videoNode = VideoNodeImpl_ResponseAdapter.VideoNode.fromJson(reader, customScalarAdapters)
      return com.cybero.graphql.search.fragment.Videos.Node(
        __typename = __typename!!,
        videoNode = videoNode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.cybero.graphql.search.fragment.Videos.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the video fields into the same object right after __typename, with no nested key,
      // matching the flat shape that fromJson reads back.
      VideoNodeImpl_ResponseAdapter.VideoNode.toJson(writer, customScalarAdapters, value.videoNode)
    }
  }
}
