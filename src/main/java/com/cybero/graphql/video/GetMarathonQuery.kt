/*
 * Defines a GraphQL query that takes a marathon slug and reads back the slug of the collection
 * linked to that marathon's video. The query object supplies its text, name and id to the client.
 * It writes its variable through the variables adapter and hands response parsing to the response
 * adapter, which fills the nested Data, Marathon, Video and Collection classes. Every level is
 * nullable, so a missing marathon, video or collection leaves null at that point in the chain.
 */
package com.cybero.graphql.video

import com.cybero.graphql.video.adapter.GetMarathonQuery_ResponseAdapter
import com.cybero.graphql.video.adapter.GetMarathonQuery_VariablesAdapter
import com.cybero.graphql.video.selections.GetMarathonQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class GetMarathonQuery(
  val slug: String
) : Query<GetMarathonQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Writes the slug property as the $slug variable that OPERATION_DOCUMENT declares; the
    // property is non-null, so it matches the String! type.
    GetMarathonQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetMarathonQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query, with selections that list the
   * nested fields the response adapter reads.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.cybero.graphql.video.type.Query.type)
      .selections(selections = GetMarathonQuerySelections.root).build()

  /**
   * The nesting of these classes mirrors the selection set marathon { video { collection { slug }
   * } } in OPERATION_DOCUMENT.
   */
  data class Data(
    val marathon: Marathon?
  ) : Query.Data

  data class Marathon(
    val video: Video?
  )

  data class Video(
    val collection: Collection?
  )

  data class Collection(
    val slug: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "cda2a365744e677b911076f0bd755995cab552a6862eb19e63938a44af16f259"

    const val OPERATION_NAME: String = "GetMarathonQuery"

    /**
     * ${'$'} puts a literal dollar sign into the text, so Kotlin does not read $slug as a string
     * template.
     */
    const val OPERATION_DOCUMENT: String =
        "query GetMarathonQuery(${'$'}slug: String!) { marathon(slug: ${'$'}slug) { video { collection { slug } } } }"
  }
}
