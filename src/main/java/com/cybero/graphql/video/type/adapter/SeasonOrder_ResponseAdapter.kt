package com.cybero.graphql.video.type.adapter

import com.cybero.graphql.video.type.SeasonOrder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes SeasonOrder as its raw GraphQL name. A name this client does not know reads as
 * UNKNOWN__ instead of failing.
 */
object SeasonOrder_ResponseAdapter : Adapter<SeasonOrder> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonOrder {
    val rawValue = reader.nextString()!!
    return SeasonOrder.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeasonOrder
  ) {
    writer.value(value.rawValue)
  }
}
