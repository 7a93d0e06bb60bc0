/*
 * Converts ShowLinkNode to and from JSON, keeping url and title as strings. type goes through
 * NullableAnyAdapter, so its raw value survives both directions.
 */
package com.cybero.graphql.video.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the ShowLinkNode fragment fields as one flat JSON object.
 */
object ShowLinkNodeImpl_ResponseAdapter {
  object ShowLinkNode : Adapter<com.cybero.graphql.video.fragment.ShowLinkNode> {
    val RESPONSE_NAMES: List<String> = listOf(
        "url",
        "title",
        "type"
    )

    /**
     * Needs the reader positioned inside the object. Fields missing from the JSON stay null, so an
     * empty object yields ShowLinkNode(null, null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.video.fragment.ShowLinkNode {
      var url: String? = null
      var title: String? = null
      // type keeps the raw JSON value of the ShowLinkType scalar.
      var type: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A string, number, list or map value is stored as it is in type, with no ShowLinkType
          // conversion.
          2 -> type = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.cybero.graphql.video.fragment.ShowLinkNode(
        url = url,
        title = title,
        type = type
      )
    }

    /**
     * Emits the three pairs in the order of RESPONSE_NAMES without opening or closing the object,
     * which is the caller's job.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.cybero.graphql.video.fragment.ShowLinkNode) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
