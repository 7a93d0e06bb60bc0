package com.cybero.graphql.video.type.adapter

import com.cybero.graphql.video.type.VideoType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes VideoType as its raw GraphQL name. A name this client does not know reads as
 * UNKNOWN__ instead of failing.
 */
object VideoType_ResponseAdapter : Adapter<VideoType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoType {
    val rawValue = reader.nextString()!!
    return VideoType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VideoType
  ) {
    writer.value(value.rawValue)
  }
}
