/*
 * Describes the stream schedule query. streamSchedule is called with a null after and the days
 * variable, and it returns a list of nodes, each read through the StreamAiring fragment once its
 * __typename matches. nodes is declared before streamSchedule and root, which capture it while the
 * object initializes.
 */
package com.cybero.graphql.video.selections

import com.cybero.graphql.video.fragment.selections.StreamAiringNodeSelections
import com.cybero.graphql.video.type.GraphQLString
import com.cybero.graphql.video.type.StreamAiring
import com.cybero.graphql.video.type.StreamScheduleConnection
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object GetScheduleForStreamsQuerySelections {
  private val nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StreamAiring",
      possibleTypes = listOf("StreamAiring")
    ).selections(StreamAiringNodeSelections.root).build(),
  )

  /**
   * Both the list and each of its elements are nullable, since neither list() nor the StreamAiring
   * element type carries notNull.
   */
  private val streamSchedule: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = StreamAiring.type.list()
    ).selections(nodes).build(),
  )

  /**
   * Here days is passed under the argument name days, not first as in the linear schedule, and
   * after is fixed to null. For example, days = 3 yields streamSchedule(after: null, days: 3).
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "streamSchedule",
      type = StreamScheduleConnection.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "after",
          value = null
        ),
        CompiledArgument(
          name = "days",
          value = CompiledVariable("days")
        )
      )
    ).selections(streamSchedule).build()
  )
}
