/*
 * Lists the flat fields read for a stream airing: date and startTime as Datetime, duration as a
 * float, isReplay as a boolean, and description, label and title as strings. Every field is
 * nullable, and none takes arguments or nested selections.
 */
package com.cybero.graphql.video.fragment.selections

import com.cybero.graphql.video.type.Datetime
import com.cybero.graphql.video.type.GraphQLBoolean
import com.cybero.graphql.video.type.GraphQLFloat
import com.cybero.graphql.video.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

internal object StreamAiringNodeSelections {
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "date",
      type = Datetime.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "isReplay",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "startTime",
      type = Datetime.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build()
  )
}
