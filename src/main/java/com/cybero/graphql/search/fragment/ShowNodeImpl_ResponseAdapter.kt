/*
 * Converts the ShowNode fragment's fields between JSON and the ShowNode model. ShowNode reads
 * title and metaDescription directly and hands the nested collection object to Collection, whose
 * obj() wrapper opens and closes that inner object around it. Every field is nullable, so a
 * missing or null key yields null instead of an error.
 */
package com.cybero.graphql.search.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ShowNodeImpl_ResponseAdapter {
  /**
   * Reads and writes the fields of one ShowNode object but never opens or closes it, so the
   * caller must already be inside that object.
   */
  object ShowNode : Adapter<com.cybero.graphql.search.fragment.ShowNode> {
    /**
     * Index order must match the when branches in fromJson: title is 0, metaDescription 1,
     * collection 2.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "title",
        "metaDescription",
        "collection"
    )

    /**
     * Reads until selectName returns an index outside 0..2; a key that appears twice keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.search.fragment.ShowNode {
      var title: String? = null
      var metaDescription: String? = null
      var collection: com.cybero.graphql.search.fragment.ShowNode.Collection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> metaDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Collection never rewinds, so it is read without buffering.
          2 -> collection = Collection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.cybero.graphql.search.fragment.ShowNode(
        title = title,
        metaDescription = metaDescription,
        collection = collection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.cybero.graphql.search.fragment.ShowNode
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("metaDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.metaDescription)
      writer.name("collection")
      // nullable() writes a null collection as a JSON null; otherwise obj() opens and closes the
      // object around Collection's two fields.
      Collection.obj().nullable().toJson(writer, customScalarAdapters, value.collection)
    }
  }

  /**
   * Reads and writes poster and slug inside an object that obj() has already opened.
   */
  object Collection : Adapter<com.cybero.graphql.search.fragment.ShowNode.Collection> {
    val RESPONSE_NAMES: List<String> = listOf(
        "poster",
        "slug"
    )

    /**
     * For {"poster": null} both poster and slug end as null, since the missing slug is never
     * assigned.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.search.fragment.ShowNode.Collection {
      var poster: String? = null
      var slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> poster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.cybero.graphql.search.fragment.ShowNode.Collection(
        poster = poster,
        slug = slug
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.cybero.graphql.search.fragment.ShowNode.Collection
    ) {
      // Both keys are always written, null or not, in the same order as RESPONSE_NAMES.
      writer.name("poster")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.poster)
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }
}
