/*
 * Builds the selection tree for a query that fetches a stream by the slug variable. The nested
 * fragment selection is the same as the simulcast query's.
 */
package com.cybero.graphql.video.selections

import com.cybero.graphql.video.fragment.selections.StreamNodeSelections
import com.cybero.graphql.video.type.GraphQLString
import com.cybero.graphql.video.type.Stream
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object GetStreamQuerySelections {
  /**
   * The fragment on Stream lists LiveStream, Marathon and Simulcast as possible types, and
   * __typename is requested alongside it.
   */
  private val stream: List<CompiledSelection> = listOf(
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
   * Public entry point; the Stream field takes its slug argument from the operation's variables.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stream",
      type = Stream.type
    ).arguments(listOf(
        CompiledArgument(
          name = "slug",
          value = CompiledVariable("slug")
        )
      )).selections(
        selections = stream
      ).build()
  )
}
