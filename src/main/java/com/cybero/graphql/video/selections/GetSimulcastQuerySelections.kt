/*
 * Builds the selection tree for a query that fetches a simulcast by the slug variable and applies
 * the shared stream fields through a Stream fragment. The inner list is declared first so it is
 * initialized before root nests it.
 */
package com.cybero.graphql.video.selections

import com.cybero.graphql.video.fragment.selections.StreamNodeSelections
import com.cybero.graphql.video.type.GraphQLString
import com.cybero.graphql.video.type.Simulcast
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object GetSimulcastQuerySelections {
  /**
   * __typename is requested with the fragment; StreamNodeSelections applies when the returned type
   * is one of LiveStream, Marathon or Simulcast.
   */
  private val simulcast: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf("LiveStream", "Marathon", "Simulcast")
    ).selections(
        selections = StreamNodeSelections.root
      ).build()
  )

  /**
   * slug comes from the operation's variables.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "simulcast",
      type = Simulcast.type
    ).arguments(listOf(
        CompiledArgument(
          name = "slug",
          value = CompiledVariable("slug")
        )
      )).selections(
        selections = simulcast
      ).build()
  )
}
