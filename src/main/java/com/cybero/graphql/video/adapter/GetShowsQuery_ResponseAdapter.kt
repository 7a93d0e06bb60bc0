/*
 * Maps the JSON response of the show-list query to GetShowsQuery.Data and back through three
 * nested adapters. Data reads the optional "shows" object, Shows reads the optional "nodes" array,
 * and Node reads three string fields from each entry. Each level wraps the next with obj(),
 * nullable() and list(), so an absent or null object or array becomes null instead of an error;
 * only slug and title are required.
 */
package com.cybero.graphql.video.adapter

import com.cybero.graphql.video.GetShowsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetShowsQuery_ResponseAdapter {

  object Data : Adapter<GetShowsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("shows")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShowsQuery.Data {
      var _shows: GetShowsQuery.Shows? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _shows = Shows.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetShowsQuery.Data(
        shows = _shows
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShowsQuery.Data) {
      writer.name("shows")
      Shows.obj().nullable().toJson(writer, customScalarAdapters, value.shows)
    }
  }

  object Shows : Adapter<GetShowsQuery.Shows> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShowsQuery.Shows {
      var _nodes: List<GetShowsQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough here because Node never rewinds the reader. For example,
          // [{"slug":"a","title":"A"}, null] becomes a list holding a Node with listPoster null,
          // followed by a null entry.
          0 -> _nodes = Node.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetShowsQuery.Shows(
        nodes = _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShowsQuery.Shows) {
      writer.name("nodes")
      Node.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<GetShowsQuery.Node> {
    /**
     * The indexes 0, 1 and 2 must line up with the branches below. Reordering this list without
     * also reordering the branches would route slug into listPoster, and so on.
     */
    val RESPONSE_NAMES: List<String> = listOf("listPoster", "slug", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShowsQuery.Node {
      var _listPoster: String? = null
      var _slug: String? = null
      var _title: String? = null
      // Keys may arrive in any order; each selectName result sends the value to its own variable,
      // and any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _listPoster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // slug and title are non-null: if either key is missing, !! throws a NullPointerException.
      // Only listPoster may stay null.
      return GetShowsQuery.Node(
        listPoster = _listPoster,
        slug = _slug!!,
        title = _title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShowsQuery.Node) {
      // The three keys are written in a fixed order, and listPoster is always included, even when
      // its value is null.
      writer.name("listPoster")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listPoster)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
