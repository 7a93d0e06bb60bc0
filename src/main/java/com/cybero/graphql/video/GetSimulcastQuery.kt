/*
 * Defines the GetSimulcast query, which takes one slug and fetches that simulcast with the
 * StreamNode fragment's fields, including its nested video. serializeVariables passes this object
 * to the variables adapter, which writes slug into the request. The response adapter then builds
 * Data, whose simulcast is null when nothing is returned. As a data class, equality and hashing
 * follow slug, so two queries for the same slug compare equal.
 */
package com.cybero.graphql.video

import com.cybero.graphql.video.adapter.GetSimulcastQuery_ResponseAdapter
import com.cybero.graphql.video.adapter.GetSimulcastQuery_VariablesAdapter
import com.cybero.graphql.video.fragment.StreamNode
import com.cybero.graphql.video.selections.GetSimulcastQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class GetSimulcastQuery(
  val slug: String,
) : Query<GetSimulcastQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetSimulcastQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetSimulcastQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.cybero.graphql.video.type.Query.type).selections(GetSimulcastQuerySelections.root).build()

  data class Data(
    val simulcast: Simulcast?,
  ) : Query.Data

  /**
   * The document requests __typename next to the fragment spread. The fragment's fields are kept
   * together in streamNode rather than being copied onto this class.
   */
  data class Simulcast(
    val __typename: String,
    val streamNode: StreamNode,
  )

  companion object {
    const val OPERATION_ID: String =
        "27e5d4263405c9f36f846d073a1f474cf599c8164adae08a47ea018c7cb3cbed"

    const val OPERATION_NAME: String = "GetSimulcast"

    /**
     * The fragment definitions for VideoNode and StreamNode follow the query text, so the server
     * receives everything the spreads refer to. ${'$'} emits a literal dollar sign instead of
     * starting a Kotlin string template.
     */
    const val OPERATION_DOCUMENT: String =
        "query GetSimulcast(${'$'}slug: String!) { simulcast(slug: ${'$'}slug) { __typename ...StreamNode } }  fragment VideoNode on Video { id auth collectionID collectionSlug collectionTitle description duration episodeNumber expirationDate launchDate mediaID poster seasonNumber slug title titleID tvRating type }  fragment StreamNode on Stream { chatID description listPoster poster slug title video { __typename ...VideoNode } }"
  }
}
