package com.cybero.graphql.search.adapter

import com.cybero.graphql.search.SearchQuery
import com.cybero.graphql.search.type.adapter.StreamPlatform_ResponseAdapter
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
public object SearchQuery_VariablesAdapter : Adapter<SearchQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * query is always written. An absent streamPlatforms is left out, while Optional.Present(null)
   * sends an explicit null.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchQuery,
  ) {
    writer.name("query")
    StringAdapter.toJson(writer, customScalarAdapters, value.query)
    if (value.streamPlatforms is Optional.Present) {
      writer.name("streamPlatforms")
      StreamPlatform_ResponseAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.streamPlatforms)
    }
  }
}
