package com.cybero.graphql.video.adapter

import com.cybero.graphql.video.GetVideoByIDQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the operation variables. It is never used to read, since variables only go out.
 */
object GetVideoByIDQuery_VariablesAdapter : Adapter<GetVideoByIDQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoByIDQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * id is required, so it is always written.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetVideoByIDQuery
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
