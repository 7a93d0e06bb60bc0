/*
 * Describes the linear schedule query. linear is called with after and first and returns a list of
 * blocks; each block has start and end times and a schedule whose nodes are airings read through
 * the LinearAiring fragment. The lists are declared innermost first, in the order nodes1,
 * schedule, nodes, linear and root, because each one is captured by the next during object
 * initialization.
 */
package com.cybero.graphql.video.selections

import com.cybero.graphql.video.fragment.selections.LinearAiringNodeSelections
import com.cybero.graphql.video.type.Datetime
import com.cybero.graphql.video.type.GraphQLString
import com.cybero.graphql.video.type.LinearAiring
import com.cybero.graphql.video.type.LinearAiringConnection
import com.cybero.graphql.video.type.LinearBlock
import com.cybero.graphql.video.type.LinearBlockConnection
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object GetScheduleForLinearQuerySelections {
  /**
   * This list is named nodes1 because nodes already names the block-level list. Both map to
   * response fields called nodes, but at different depths.
   */
  private val nodes1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LinearAiring",
      possibleTypes = listOf("LinearAiring")
    ).selections(LinearAiringNodeSelections.root).build(),
  )

  private val schedule: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = LinearAiring.type.list()
    ).selections(nodes1).build(),
  )

  /**
   * These are the block-level fields: endTime and startTime are nullable, and schedule nests the
   * nullable list of airings.
   */
  private val nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "endTime",
      type = Datetime.type
    ).build(),
    CompiledField.Builder(
      name = "startTime",
      type = Datetime.type
    ).build(),
    CompiledField.Builder(
      name = "schedule",
      type = LinearAiringConnection.type
    ).selections(schedule).build(),
  )

  private val linear: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = LinearBlock.type.list()
    ).selections(nodes).build(),
  )

  /**
   * after is always sent as an explicit null literal, never as a variable. first takes the days
   * variable, so days = 7 gives linear(after: null, first: 7).
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "linear",
      type = LinearBlockConnection.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "after",
          value = null
        ),
        CompiledArgument(
          name = "first",
          value = CompiledVariable("days")
        )
      )
    ).selections(linear).build()
  )
}
