package com.cybero.graphql.search.type.adapter

import com.cybero.graphql.search.type.StreamPlatform
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes StreamPlatform as its raw GraphQL name. A name this client does not know reads as
 * UNKNOWN__ instead of failing.
 */
public object StreamPlatform_ResponseAdapter : Adapter<StreamPlatform> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamPlatform {
    val rawValue = reader.nextString()!!
    return StreamPlatform.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StreamPlatform,
  ) {
    writer.value(value.rawValue)
  }
}
