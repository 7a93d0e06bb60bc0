package com.cybero.graphql.video.adapter

import com.cybero.graphql.video.GetLiveStreamQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * Writes the operation variables. It is never used to read, since variables only go out.
 */
object GetLiveStreamQuery_VariablesAdapter : Adapter<GetLiveStreamQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveStreamQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * An Absent slug is left out, so the server uses the document default "live-stream".
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetLiveStreamQuery
  ) {
    if (value.slug is Optional.Present) {
      writer.name("slug")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.slug)
    }
  }
}
