/*
 * Converts the JSON response of the show-seasons query to and from GetShowSeasonsQuery.Data by
 * chaining one adapter per nesting level. Data reads "show", Show reads "collection", Collection
 * reads "seasons", and Seasons reads the "nodes" array. Each Node is read twice: once for
 * "__typename", then again after a rewind by the SeasonNode fragment adapter. The adapters share
 * no state; each wraps the next with obj(), nullable() and list() so that JSON objects, nulls and
 * arrays map onto the nested classes.
 */
package com.cybero.graphql.video.adapter

import com.cybero.graphql.video.GetShowSeasonsQuery
import com.cybero.graphql.video.fragment.SeasonNodeImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetShowSeasonsQuery_ResponseAdapter {

  object Data : Adapter<GetShowSeasonsQuery.Data> {
    /**
     * The position of a name in this list is the index selectName returns, so it must match the
     * branch numbers in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("show")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShowSeasonsQuery.Data {
      var _show: GetShowSeasonsQuery.Show? = null
      // The loop keeps reading while selectName returns 0 and ends on any other result. A response
      // without "show" leaves _show null, the same result an explicit JSON null gives.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _show = Show.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetShowSeasonsQuery.Data(
        show = _show
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShowSeasonsQuery.Data) {
      writer.name("show")
      // The "show" key is always written, with a null value when show is null. The braces of the
      // nested object come from the obj() wrapper, not from Show.toJson itself.
      Show.obj().nullable().toJson(writer, customScalarAdapters, value.show)
    }
  }

  object Show : Adapter<GetShowSeasonsQuery.Show> {
    val RESPONSE_NAMES: List<String> = listOf("collection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShowSeasonsQuery.Show {
      var _collection: GetShowSeasonsQuery.Collection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _collection = Collection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetShowSeasonsQuery.Show(
        collection = _collection
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShowSeasonsQuery.Show) {
      writer.name("collection")
      Collection.obj().nullable().toJson(writer, customScalarAdapters, value.collection)
    }
  }

  object Collection : Adapter<GetShowSeasonsQuery.Collection> {
    val RESPONSE_NAMES: List<String> = listOf("seasons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShowSeasonsQuery.Collection {
      var _seasons: GetShowSeasonsQuery.Seasons? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _seasons = Seasons.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetShowSeasonsQuery.Collection(
        seasons = _seasons
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShowSeasonsQuery.Collection) {
      writer.name("seasons")
      Seasons.obj().nullable().toJson(writer, customScalarAdapters, value.seasons)
    }
  }

  object Seasons : Adapter<GetShowSeasonsQuery.Seasons> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShowSeasonsQuery.Seasons {
      var _nodes: List<GetShowSeasonsQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each node so that Node.fromJson can call reader.rewind(). For
          // example, [{...}, null] becomes a list holding one Node and one null, while a missing
          // or null "nodes" becomes null.
          0 -> _nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetShowSeasonsQuery.Seasons(
        nodes = _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShowSeasonsQuery.Seasons) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<GetShowSeasonsQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first pass keeps only "__typename"; the fragment's fields are read in the second pass
     * below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShowSeasonsQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // The rewind works only because Seasons reads nodes through obj(true), which buffers the
      // object; an unbuffered reader could not replay it. The fragment adapter then reads its own
      // fields from the start of the same node object.
      val _seasonNode = SeasonNodeImpl_ResponseAdapter.SeasonNode.fromJson(reader, customScalarAdapters)

      // __typename!! throws a NullPointerException when a node lacks "__typename", so every node
      // in the array must carry that key.
      return GetShowSeasonsQuery.Node(
        __typename = __typename!!,

        seasonNode = _seasonNode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShowSeasonsQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename, not
      // nested under a key of their own, which mirrors how fromJson reads them back.
      SeasonNodeImpl_ResponseAdapter.SeasonNode.toJson(writer, customScalarAdapters, value.seasonNode)
    }
  }
}
