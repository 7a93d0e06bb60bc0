/*
 * Converts the five nullable string fields of a Stream fragment between JSON and the Stream model.
 * fromJson and toJson each walk the same five keys in the order of RESPONSE_NAMES, with no nested
 * objects.
 */
package com.cybero.graphql.search.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StreamImpl_ResponseAdapter {
  /**
   * Reads and writes the fields of one Stream object but never opens or closes it, so the caller
   * must already be inside that object.
   */
  object Stream : Adapter<com.cybero.graphql.search.fragment.Stream> {
    /**
     * The when branches in fromJson use these positions, from title at 0 to stream at 4, so
     * reordering the list means renumbering them.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "title",
        "description",
        "poster",
        "slug",
        "stream"
    )

    /**
     * Each local starts null and stays null if its key is missing, so {"title": "A"} yields a
     * Stream with only title set; a duplicate key keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.search.fragment.Stream {
      var title: String? = null
      var description: String? = null
      var poster: String? = null
      var slug: String? = null
      var stream: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> poster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> stream = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.cybero.graphql.search.fragment.Stream(
        title = title,
        description = description,
        poster = poster,
        slug = slug,
        stream = stream
      )
    }

    /**
     * Writes all five keys every time, with a JSON null for any null property, so the output
     * always has the same shape.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.cybero.graphql.search.fragment.Stream
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("poster")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.poster)
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("stream")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.stream)
    }
  }
}
