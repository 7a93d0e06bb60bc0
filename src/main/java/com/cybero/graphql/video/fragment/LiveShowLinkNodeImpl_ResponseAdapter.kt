/*
 * Maps LiveShowLinkNode to and from JSON. fromJson matches each name against RESPONSE_NAMES and
 * stores the value by its index, and toJson writes url and then title.
 */
package com.cybero.graphql.video.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the LiveShowLinkNode fragment fields as one flat JSON object.
 */
object LiveShowLinkNodeImpl_ResponseAdapter {
  object LiveShowLinkNode : Adapter<com.cybero.graphql.video.fragment.LiveShowLinkNode> {
    val RESPONSE_NAMES: List<String> = listOf(
        "url",
        "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.video.fragment.LiveShowLinkNode {
      var url: String? = null
      var title: String? = null
      while (true) {
        // Index 0 is url and 1 is title, following RESPONSE_NAMES, and any other result ends the
        // loop. Names can arrive in any order: {"title":"T","url":"U"} sets title first and url
        // second.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.cybero.graphql.video.fragment.LiveShowLinkNode(
        url = url,
        title = title
      )
    }

    /**
     * Assumes the caller has begun the object and will end it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.cybero.graphql.video.fragment.LiveShowLinkNode) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
