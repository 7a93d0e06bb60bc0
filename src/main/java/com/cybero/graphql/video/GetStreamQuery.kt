/*
 * Defines the GetStreamQuery operation, which looks up a stream by slug and returns the StreamNode
 * fragment's fields along with its video. The variables adapter writes slug from this object, and
 * the response adapter decodes the reply into Data with a nullable stream. Its selection tree is
 * built from GetStreamQuerySelections, starting at the Query type. Two instances with the same
 * slug are equal and hash alike.
 */
package com.cybero.graphql.video

import com.cybero.graphql.video.adapter.GetStreamQuery_ResponseAdapter
import com.cybero.graphql.video.adapter.GetStreamQuery_VariablesAdapter
import com.cybero.graphql.video.fragment.StreamNode
import com.cybero.graphql.video.selections.GetStreamQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class GetStreamQuery(
  val slug: String,
) : Query<GetStreamQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetStreamQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetStreamQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.cybero.graphql.video.type.Query.type).selections(GetStreamQuerySelections.root).build()

  data class Data(
    val stream: Stream?,
  ) : Query.Data

  /**
   * __typename travels with the fragment spread in the document. The stream's actual fields live
   * in streamNode, which is shared with other queries that spread the same fragment.
   */
  data class Stream(
    val __typename: String,
    val streamNode: StreamNode,
  )

  companion object {
    const val OPERATION_ID: String =
        "61860fbffa48e0e8ad4f4e89907949105c351eac91cc0e0e473263ea80756f19"

    const val OPERATION_NAME: String = "GetStreamQuery"

    /**
     * The fragment text here matches the one in GetSimulcast. ${'$'} produces the literal dollar
     * sign GraphQL uses for the slug variable.
     */
    const val OPERATION_DOCUMENT: String =
        "query GetStreamQuery(${'$'}slug: String!) { stream(slug: ${'$'}slug) { __typename ...StreamNode } }  fragment VideoNode on Video { id auth collectionID collectionSlug collectionTitle description duration episodeNumber expirationDate launchDate mediaID poster seasonNumber slug title titleID tvRating type }  fragment StreamNode on Stream { chatID description listPoster poster slug title video { __typename ...VideoNode } }"
  }
}
