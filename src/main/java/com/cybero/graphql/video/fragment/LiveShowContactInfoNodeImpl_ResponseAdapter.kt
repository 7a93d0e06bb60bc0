/*
 * Converts LiveShowContactInfoNode to and from JSON field by field. fromJson fills one local per
 * known name and builds the data class once the object's names run out. toJson writes the three
 * pairs back in a fixed order.
 */
package com.cybero.graphql.video.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the LiveShowContactInfoNode fragment fields as one flat JSON object.
 */
object LiveShowContactInfoNodeImpl_ResponseAdapter {
  object LiveShowContactInfoNode : Adapter<com.cybero.graphql.video.fragment.LiveShowContactInfoNode> {
    val RESPONSE_NAMES: List<String> = listOf(
        "email",
        "skype",
        "telephone"
    )

    /**
     * Expects the reader to be inside the object already. A field absent from the JSON stays null,
     * and a repeated name overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.video.fragment.LiveShowContactInfoNode {
      var email: String? = null
      var skype: String? = null
      var telephone: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> skype = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> telephone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.cybero.graphql.video.fragment.LiveShowContactInfoNode(
        email = email,
        skype = skype,
        telephone = telephone
      )
    }

    /**
     * Writes name/value pairs only, so the caller must open and close the enclosing object. Null
     * properties are still written under their keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.cybero.graphql.video.fragment.LiveShowContactInfoNode) {
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("skype")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.skype)
      writer.name("telephone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.telephone)
    }
  }
}
