/*
 * Builds the Apollo compiled selection tree for a query that looks up a show by the slug variable,
 * then its collection's seasons, then each season node's fields. The private lists are built
 * bottom-up, and each one is nested inside the list declared after it, ending in root. Kotlin
 * initializes object properties in declaration order, so a list must stay declared above any list
 * that references it.
 */
package com.cybero.graphql.video.selections

import com.cybero.graphql.video.fragment.selections.SeasonNodeSelections
import com.cybero.graphql.video.type.GraphQLString
import com.cybero.graphql.video.type.Season
import com.cybero.graphql.video.type.SeasonConnection
import com.cybero.graphql.video.type.Show
import com.cybero.graphql.video.type.VideoCollection
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object GetShowSeasonsQuerySelections {
  /**
   * Alongside the season fields, __typename is requested; the fragment's only possible type is
   * Season, so SeasonNodeSelections applies to every Season node.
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

  private val seasons: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Season.type.list()
    ).selections(
        selections = nodes
      ).build()
  )

  /**
   * liveOnly is fixed to true in the selection itself, so callers can vary only the types
   * variable.
   */
  private val collection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "seasons",
      type = SeasonConnection.type
    ).arguments(listOf(
        CompiledArgument(
          name = "liveOnly",
          value = true
        ),
        CompiledArgument(
          name = "types",
          value = CompiledVariable("types")
        )
      )).selections(
        selections = seasons
      ).build()
  )

  private val show: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "collection",
      type = VideoCollection.type
    ).selections(
        selections = collection
      ).build()
  )

  /**
   * Public entry point; slug is read from the operation's variables when the query runs.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "show",
      type = Show.type
    ).arguments(listOf(
        CompiledArgument(
          name = "slug",
          value = CompiledVariable("slug")
        )
      )).selections(
        selections = show
      ).build()
  )
}
