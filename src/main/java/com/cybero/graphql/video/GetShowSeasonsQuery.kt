/*
 * Defines a GraphQL query that loads a show by slug, then the live seasons of its collection and
 * the videos in each season. slug is required, and types is an optional filter on seasons. The
 * nested Data, Show, Collection, Seasons and Node classes follow the shape of the document, and
 * each Node carries a SeasonNode fragment that embeds VideoNode for each video. serializeVariables
 * writes both variables through the variables adapter, adapter() parses responses into Data, and
 * the other overrides return the companion constants.
 */
package com.cybero.graphql.video

import com.cybero.graphql.video.adapter.GetShowSeasonsQuery_ResponseAdapter
import com.cybero.graphql.video.adapter.GetShowSeasonsQuery_VariablesAdapter
import com.cybero.graphql.video.fragment.SeasonNode
import com.cybero.graphql.video.selections.GetShowSeasonsQuerySelections
import com.cybero.graphql.video.type.VideoType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * types defaults to Absent, and the document declares $types with no default value.
 */
data class GetShowSeasonsQuery(
  val slug: String,
  val types: Optional<List<VideoType>?> = Optional.Absent
) : Query<GetShowSeasonsQuery.Data> {
  /**
   * Every level from show down to each season node is nullable, so a missing show or collection
   * ends the chain with null.
   */
  data class Data(
    val show: Show?
  ) : Query.Data

  data class Show(
    val collection: Collection?
  )

  data class Collection(
    val seasons: Seasons?
  )

  data class Seasons(
    val nodes: List<Node?>?
  )

  data class Node(
    val __typename: String,
    val seasonNode: SeasonNode
  )

  companion object {
    const val OPERATION_ID: String =
        "69f0625842ba591201e9e1ad520c2f883e38667c4daaa97c0ceee5c4ba48fbb3"

    /**
     * The text fixes liveOnly: true on seasons. Inside SeasonNode it sorts videos by episodeNumber
     * and then by launchDate descending, and it asks for first: 1000, so each season requests at
     * most 1000 videos.
     */
    const val OPERATION_DOCUMENT: String =
        "query GetShowSeasons(${'$'}slug: String!, ${'$'}types: [VideoType]) { show(slug: ${'$'}slug) { collection { seasons(types: ${'$'}types, liveOnly: true) { nodes { __typename ...SeasonNode } } } } }  fragment VideoNode on Video { id auth collectionID collectionSlug collectionTitle description duration episodeNumber expirationDate launchDate mediaID poster seasonNumber slug title titleID tvRating type }  fragment SeasonNode on Season { name number videos(sort: [\"episodeNumber\",\"launchDate:desc\"], first: 1000) { nodes { __typename ...VideoNode } } }"

    /**
     * This value matches the operation name inside the document, GetShowSeasons, and not the class
     * name.
     */
    const val OPERATION_NAME: String = "GetShowSeasons"

  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetShowSeasonsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetShowSeasonsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.cybero.graphql.video.type.Query.type).selections(GetShowSeasonsQuerySelections.root).build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME
}
