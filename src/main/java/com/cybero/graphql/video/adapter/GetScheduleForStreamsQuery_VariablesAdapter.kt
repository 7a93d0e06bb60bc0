package com.cybero.graphql.video.adapter

import com.cybero.graphql.video.GetScheduleForStreamsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * Writes the operation variables. It is never used to read, since variables only go out.
 */
object GetScheduleForStreamsQuery_VariablesAdapter : Adapter<GetScheduleForStreamsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetScheduleForStreamsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * An Absent days is left out, so the server uses the document default of 7.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetScheduleForStreamsQuery
  ) {
    if (value.days is Optional.Present) {
      writer.name("days")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.days)
    }
  }
}
