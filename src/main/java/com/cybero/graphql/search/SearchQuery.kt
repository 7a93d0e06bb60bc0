package com.cybero.graphql.search

import com.cybero.graphql.search.adapter.SearchQuery_ResponseAdapter
import com.cybero.graphql.search.adapter.SearchQuery_VariablesAdapter
import com.cybero.graphql.search.fragment.Streams
import com.cybero.graphql.search.fragment.Videos
import com.cybero.graphql.search.selections.SearchQuerySelections
import com.cybero.graphql.search.type.StreamPlatform
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

// The query, with all its fragment dependencies
// ```
// query SearchQuery($query: String!, $streamPlatforms: [StreamPlatform]) {
//   shows(query: $query, first: 50) {
//     __typename
//     ...Shows
//   }
//   marathons: streams(query: $query, first: 50, platforms: $streamPlatforms, types: [MARATHON]) {
//     __typename
//     ...Streams
//   }
//   episodes: videos(query: $query, types: [EPISODE], first: 50) {
//     __typename
//     ...Videos
//   }
//   clips: videos(query: $query, types: [CLIP], first: 50) {
//     __typename
//     ...Videos
//   }
// }
//
// fragment ShowNode on ShowPage {
//   title
//   metaDescription
//   collection {
//     poster
//     slug
//   }
// }
//
// fragment Shows on ShowPageConnection {
//   totalCount
//   edges {
//     score
//     node {
//       __typename
//       ...ShowNode
//     }
//   }
// }
//
// fragment Stream on StreamPage {
//   title
//   description
//   poster
//   slug
//   stream
// }
//
// fragment Streams on StreamPageConnection {
//   totalCount
//   edges {
//     score
//     node {
//       __typename
//       ...Stream
//     }
//   }
// }
//
// fragment VideoNode on Video {
//   _id
//   auth
//   collectionID
//   collectionSlug
//   collectionTitle
//   description
//   duration
//   episodeNumber
//   expirationDate
//   launchDate
//   mediaID
//   poster
//   seasonNumber
//   slug
//   title
//   titleID
//   tvRating
//   type
// }
//
// fragment Videos on VideosConnection {
//   totalCount
//   edges {
//     score
//     node {
//       __typename
//       ...VideoNode
//     }
//   }
// }
// ```
data class SearchQuery(
  val query: String,
  val streamPlatforms: Optional<List<StreamPlatform>?> = Optional.Absent,
) : Query<SearchQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The query value is always written. An absent streamPlatforms is left out of the variables,
   * while Optional.Present(null) sends an explicit null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SearchQuery_ResponseAdapter.Data.obj()

  /**
   * These selections must match OPERATION_DOCUMENT field for field, or data read back through them
   * will not line up with what the server returns.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.cybero.graphql.search.type.Query.type
  ).selections(SearchQuerySelections.root).build()

  /**
   * Shows and marathons are required and fail parsing if missing. Episodes and clips may come back
   * null. Each connection holds at most 50 edges.
   */
  data class Data(
    val shows: Shows,
    val marathons: Marathons,
    val episodes: Episodes?,
    val clips: Clips?,
  ) : Query.Data

  data class Shows(
    val __typename: String,
    val shows: com.cybero.graphql.search.fragment.Shows,
  )

  /**
   * Holds the aliased streams field, limited to MARATHON and to the given streamPlatforms.
   */
  data class Marathons(
    val __typename: String,
    val streams: Streams,
  )

  /**
   * Episodes and Clips have the same shape, but are kept as separate types because they come from
   * two aliased videos fields filtered to EPISODE and CLIP.
   */
  data class Episodes(
    val __typename: String,
    val videos: Videos,
  )

  data class Clips(
    val __typename: String,
    val videos: Videos,
  )

  companion object {
    /**
     * Pairs with OPERATION_DOCUMENT as the id of that exact text. Change neither without the
     * other, or the id names a different query.
     */
    const val OPERATION_ID: String = "e9eb2ef57f07bf0baf8050deb8ecd8bbc93b71948d7c09305d96bc50f4e2474c"

    /**
     * Operation document used to serialize the operation.
     */
    const val OPERATION_DOCUMENT: String = "query SearchQuery(${'$'}query: String!, ${'$'}streamPlatforms: [StreamPlatform]) { shows(query: ${'$'}query, first: 50) { __typename ...Shows } marathons: streams(query: ${'$'}query, first: 50, platforms: ${'$'}streamPlatforms, types: [MARATHON]) { __typename ...Streams } episodes: videos(query: ${'$'}query, types: [EPISODE], first: 50) { __typename ...Videos } clips: videos(query: ${'$'}query, types: [CLIP], first: 50) { __typename ...Videos } }  fragment ShowNode on ShowPage { title metaDescription collection { poster slug } }  fragment Shows on ShowPageConnection { totalCount edges { score node { __typename ...ShowNode } } }  fragment Stream on StreamPage { title description poster slug stream }  fragment Streams on StreamPageConnection { totalCount edges { score node { __typename ...Stream } } }  fragment VideoNode on Video { _id auth collectionID collectionSlug collectionTitle description duration episodeNumber expirationDate launchDate mediaID poster seasonNumber slug title titleID tvRating type }  fragment Videos on VideosConnection { totalCount edges { score node { __typename ...VideoNode } } }"

    const val OPERATION_NAME: String = "SearchQuery"
  }
}
