package com.cybero.graphql.video.adapter

import com.cybero.graphql.video.GetShowSeasonsQuery
import com.cybero.graphql.video.type.adapter.VideoType_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

/**
 * Writes the operation variables. It is never used to read, since variables only go out.
 */
object GetShowSeasonsQuery_VariablesAdapter : Adapter<GetShowSeasonsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShowSeasonsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * slug is always written. An Absent types is left out, while Optional.Present(null) sends an
   * explicit null.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetShowSeasonsQuery
  ) {
    writer.name("slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    if (value.types is Optional.Present) {
      writer.name("types")
      VideoType_ResponseAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.types)
    }
  }
}
