/*
 * Converts the Streams fragment between JSON and its data classes through three nested adapters.
 * Streams reads a count and a list of edges, each edge goes through Edge, and each edge's node
 * goes through Node. Node first reads only __typename. It then rewinds and hands the same JSON
 * object to the Stream fragment adapter, so one object feeds both the type name and the Stream
 * fragment. Writing follows the same nesting.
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

object StreamsImpl_ResponseAdapter {
  object Streams : Adapter<com.cybero.graphql.search.fragment.Streams> {
    /**
     * Order matters: selectName returns the position of the matched name in this list, and the
     * when branches below match on those positions.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "totalCount",
        "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.cybero.graphql.search.fragment.Streams {
      var _totalCount: Int? = null
      var _edges: List<com.cybero.graphql.search.fragment.Streams.Edge?>? = null
      // Fields may arrive in any order; any selectName result other than a listed index ends the
      // loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Read the chain from the inside out: each item is an Edge object or null, the items
          // form a list, and the whole list may be null.
          1 -> _edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing totalCount leaves the variable null, so !! throws here, while a missing edges
      // simply stays null.
      return com.cybero.graphql.search.fragment.Streams(totalCount = _totalCount!!,edges = _edges)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.cybero.graphql.search.fragment.Streams
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<com.cybero.graphql.search.fragment.Streams.Edge> {
    val RESPONSE_NAMES: List<String> = listOf(
        "score",
        "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.cybero.graphql.search.fragment.Streams.Edge {
      var _score: Double? = null
      var _node: com.cybero.graphql.search.fragment.Streams.Node? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _score = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) asks for a buffered object reader, which is what allows Node's rewind to
          // work.
          1 -> _node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing score makes !! throw, but a missing node is allowed.
      return com.cybero.graphql.search.fragment.Streams.Edge(score = _score!!,node = _node)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.cybero.graphql.search.fragment.Streams.Edge
    ) {
      writer.name("score")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<com.cybero.graphql.search.fragment.Streams.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.cybero.graphql.search.fragment.Streams.Node {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the same node object so the Stream adapter can read its own
      // fields, possibly including ones already scanned above.
      reader.rewind()

      val stream0 = StreamImpl_ResponseAdapter.Stream.fromJson(reader, customScalarAdapters)

      // __typename is required, so a node without it throws here.
      return com.cybero.graphql.search.fragment.Streams.Node(__typename = __typename!!,stream = stream0)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.cybero.graphql.search.fragment.Streams.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the Stream fields straight into the current object with no field name, so they sit
      // beside __typename.
      StreamImpl_ResponseAdapter.Stream.toJson(writer, customScalarAdapters, value.stream)
    }
  }
}
