/*
 * Converts the Shows fragment, a counted list of scored show pages, between JSON and its model.
 * Shows reads totalCount and an array of edges through Edge; each Edge reads a score and a
 * buffered node; Node takes __typename, rewinds, and hands the same object to
 * ShowNodeImpl_ResponseAdapter.ShowNode. Writing follows the same chain, with the node's fragment
 * fields flattened next to __typename.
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

object ShowsImpl_ResponseAdapter {
  /**
   * Reads and writes inside an object the caller has opened; totalCount is index 0 and edges index
   * 1.
   */
  object Shows : Adapter<com.cybero.graphql.search.fragment.Shows> {
    val RESPONSE_NAMES: List<String> = listOf(
        "totalCount",
        "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.cybero.graphql.search.fragment.Shows {
      var _totalCount: Int? = null
      var _edges: List<com.cybero.graphql.search.fragment.Shows.Edge?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each edge may be null.
          1 -> _edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing totalCount makes !! throw, while a missing edges stays null.
      return com.cybero.graphql.search.fragment.Shows(totalCount = _totalCount!!,edges = _edges)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.cybero.graphql.search.fragment.Shows
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      // From the inside out, obj() wraps each Edge, nullable() allows a null edge, list() writes
      // the array and the outer nullable() allows a null list. For edges = [null, Edge(1.5, null)]
      // this writes [null, {"score": 1.5, "node": null}].
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Reads and writes one edge's fields inside an object opened by the obj() wrapper in Shows.
   */
  object Edge : Adapter<com.cybero.graphql.search.fragment.Shows.Edge> {
    val RESPONSE_NAMES: List<String> = listOf(
        "score",
        "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.cybero.graphql.search.fragment.Shows.Edge {
      var _score: Double? = null
      var _node: com.cybero.graphql.search.fragment.Shows.Node? = null
      // A repeated score or node key keeps the last value read.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _score = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // The true argument buffers the node object, which the rewind in Node.fromJson needs.
          1 -> _node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Score is required, so a missing score throws here.
      return com.cybero.graphql.search.fragment.Shows.Edge(score = _score!!,node = _node)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.cybero.graphql.search.fragment.Shows.Edge
    ) {
      writer.name("score")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name("node")
      // A null node is written as a JSON null; otherwise obj opens an object that Node fills.
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Pairs the required __typename with the ShowNode fragment read from the same node object.
   */
  object Node : Adapter<com.cybero.graphql.search.fragment.Shows.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.cybero.graphql.search.fragment.Shows.Node {
      // Stays null if the node has no __typename key, which makes the !! in the return throw.
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the ShowNode fragment adapter rereads this same object from its start.
      reader.rewind()

      // ShowNode does not open the object itself, which is why it can read straight from the
      // rewound position.
      val showNode = ShowNodeImpl_ResponseAdapter.ShowNode.fromJson(reader, customScalarAdapters)

      return com.cybero.graphql.search.fragment.Shows.Node(__typename = __typename!!,showNode = showNode)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.cybero.graphql.search.fragment.Shows.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object as __typename, with no nested name.
      ShowNodeImpl_ResponseAdapter.ShowNode.toJson(writer, customScalarAdapters, value.showNode)
    }
  }
}
