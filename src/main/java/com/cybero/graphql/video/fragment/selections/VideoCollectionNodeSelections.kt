/*
 * Lists the fields read for a video collection: identity and display strings plus two connections,
 * seasons and videos. Seasons nodes are read through a Season fragment that reuses
 * SeasonNodeSelections.root, which in turn nests VideoNodeSelections.root. Videos nodes use a
 * Video fragment directly. The private lists are declared innermost first, because root refers to
 * them and object properties initialise in textual order.
 */
package com.cybero.graphql.video.fragment.selections

import com.cybero.graphql.video.type.GraphQLID
import com.cybero.graphql.video.type.GraphQLString
import com.cybero.graphql.video.type.Season
import com.cybero.graphql.video.type.SeasonConnection
import com.cybero.graphql.video.type.Video
import com.cybero.graphql.video.type.VideoConnection
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

internal object VideoCollectionNodeSelections {
  /**
   * Season-conditioned node selection used under seasons; __typename tells which returned nodes
   * match the condition.
   */
  private val nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Season",
      possibleTypes = listOf("Season")
    ).selections(
      selections = SeasonNodeSelections.root
    ).build()
  )

  /**
   * Wraps the season node selection as a nullable list under the connection's nodes field.
   */
  private val seasons: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Season.type.list()
    ).selections(
      selections = nodes
    ).build()
  )

  /**
   * Same shape as nodes, but conditioned on Video and used under videos.
   */
  private val nodes1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Video",
      possibleTypes = listOf("Video")
    ).selections(
      selections = VideoNodeSelections.root
    ).build()
  )

  private val videos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Video.type.list()
    ).selections(
      selections = nodes1
    ).build()
  )

  /**
   * Only id is non-null. The seasons field is fixed to liveOnly=true and the CLIP and EPISODE
   * types. The videos field is fixed to at most 200 ONLINE_EXCLUSIVE entries, with the newest
   * launchDate first.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "poster",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "seasons",
      type = SeasonConnection.type
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "liveOnly",
          value = true
        ),
        CompiledArgument(
          name = "types",
          value = listOf("CLIP","EPISODE")
        )
      )
    ).selections(
      selections = seasons
    ).build(),
    CompiledField.Builder(
      name = "videos",
      type = VideoConnection.type
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "first",
          value = 200
        ),
        CompiledArgument(
          name = "platforms",
          value = listOf("ONLINE_EXCLUSIVE")
        ),
        CompiledArgument(
          name = "sort",
          value = listOf("launchDate:desc")
        )
      )
    ).selections(
      selections = videos
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "tvRating",
      type = GraphQLString.type
    ).build()
  )
}
