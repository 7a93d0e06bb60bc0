package com.cybero.graphql.video.adapter

import com.cybero.graphql.video.GetScheduleForLinearQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the operation variables. It is never used to read, since variables only go out.
 */
object GetScheduleForLinearQuery_VariablesAdapter : Adapter<GetScheduleForLinearQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetScheduleForLinearQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * days is required, so it is always written.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetScheduleForLinearQuery
  ) {
    writer.name("days")
    IntAdapter.toJson(writer, customScalarAdapters, value.days)
  }
}
