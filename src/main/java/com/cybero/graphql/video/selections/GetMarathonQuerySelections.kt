/*
 * Selects a three-level chain for the marathon query: marathon(slug), then its video, then that
 * video's collection, then the collection's slug. No fragments or __typename fields appear here,
 * and no level carries notNull, so any link in the chain may come back null.
 */
package com.cybero.graphql.video.selections

import com.cybero.graphql.video.type.GraphQLString
import com.cybero.graphql.video.type.Marathon
import com.cybero.graphql.video.type.Video
import com.cybero.graphql.video.type.VideoCollection
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object GetMarathonQuerySelections {
  /**
   * This is the innermost level, and it comes first because video and marathon below read it as
   * the object initializes in declaration order.
   */
  private val collection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type
    ).build(),
  )

  private val video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "collection",
      type = VideoCollection.type
    ).selections(collection).build(),
  )

  private val marathon: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "video",
      type = Video.type
    ).selections(video).build(),
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "marathon",
      type = Marathon.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "slug",
          value = CompiledVariable("slug")
        )
      )
    ).selections(marathon).build()
  )
}
