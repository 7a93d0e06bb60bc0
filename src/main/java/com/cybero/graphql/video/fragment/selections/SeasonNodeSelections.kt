/*
 * Lists the fields read for a season node: its name, a non-null number, and a videos connection
 * whose nodes reuse VideoNodeSelections.root through a Video fragment. The private lists build
 * that path from the inside out, with videos wrapping nodes, so they are declared before root,
 * which reads them.
 */
package com.cybero.graphql.video.fragment.selections

import com.cybero.graphql.video.type.GraphQLInt
import com.cybero.graphql.video.type.GraphQLString
import com.cybero.graphql.video.type.Video
import com.cybero.graphql.video.type.VideoConnection
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

internal object SeasonNodeSelections {
  /**
   * Pairs a non-null __typename with the Video fragment so that each node's type can be matched
   * against the condition.
   */
  private val nodes: List<CompiledSelection> = listOf(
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
      selections = nodes
    ).build()
  )

  /**
   * The videos arguments are literals: at most 1000 entries, sorted first by episodeNumber and
   * then by launchDate descending, in that order.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "number",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videos",
      type = VideoConnection.type
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "first",
          value = 1000
        ),
        CompiledArgument(
          name = "sort",
          value = listOf("episodeNumber","launchDate:desc")
        )
      )
    ).selections(
      selections = videos
    ).build()
  )
}
