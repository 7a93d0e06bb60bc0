package com.cybero.graphql.video.adapter

import com.cybero.graphql.video.GetMarathonQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the operation variables. It is never used to read, since variables only go out.
 */
object GetMarathonQuery_VariablesAdapter : Adapter<GetMarathonQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMarathonQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * slug is required, so it is always written.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetMarathonQuery
  ) {
    writer.name("slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)
  }
}
