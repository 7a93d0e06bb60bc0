/*
 * Builds the selection tree for a query that lists shows: the shows connection, its nodes list,
 * and listPoster, slug and title for each show.
 */
package com.cybero.graphql.video.selections

import com.cybero.graphql.video.type.GraphQLString
import com.cybero.graphql.video.type.Show
import com.cybero.graphql.video.type.ShowConnection
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object GetShowsQuerySelections {
  /**
   * slug and title are declared non-null while listPoster may be null.
   */
  private val nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "listPoster",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val shows: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Show.type.list()
    ).selections(
        selections = nodes
      ).build()
  )

  /**
   * No arguments or variables are attached, so this query always requests the same field set.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "shows",
      type = ShowConnection.type
    ).selections(
        selections = shows
      ).build()
  )
}
