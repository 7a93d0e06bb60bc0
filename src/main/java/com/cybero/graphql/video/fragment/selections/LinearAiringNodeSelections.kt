/*
 * Lists the twelve fields selected for a linear airing, each a nullable scalar: descriptive text,
 * episode and season numbers, series and title identifiers, a rating, and three Datetime values
 * for the first airing, the start and the end.
 */
package com.cybero.graphql.video.fragment.selections

import com.cybero.graphql.video.type.Datetime
import com.cybero.graphql.video.type.GraphQLInt
import com.cybero.graphql.video.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object LinearAiringNodeSelections {
  /**
   * No field here carries notNull(), so any value may be absent from a response. None has
   * sub-selections, because all of them are scalars.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "endTime",
      type = Datetime.type
    )
    .build(),
    CompiledField.Builder(
      name = "episodeNumber",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "firstAiring",
      type = Datetime.type
    )
    .build(),
    CompiledField.Builder(
      name = "seasonNumber",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "seriesScarlettID",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "seriesTitle",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "seriesTitleID",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "startTime",
      type = Datetime.type
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "titleID",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "tvRating",
      type = GraphQLString.type
    )
    .build()
  )
}
