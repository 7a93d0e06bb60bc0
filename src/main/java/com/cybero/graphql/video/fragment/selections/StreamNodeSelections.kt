/*
 * Lists the fields read for a stream node. The selection matches MarathonNodeSelections except
 * that vod2liveID is absent. Its nullable video object takes its fields from
 * VideoNodeSelections.root through a Video fragment.
 */
package com.cybero.graphql.video.fragment.selections

import com.cybero.graphql.video.type.GraphQLString
import com.cybero.graphql.video.type.Video
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

internal object StreamNodeSelections {
  /**
   * Declared before root because object initialisers run in textual order. The non-null __typename
   * lets the Video type condition be checked on the returned object.
   */
  private val video: List<CompiledSelection> = listOf(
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

  /**
   * slug and title are the only non-null fields here.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "chatID",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "listPoster",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "poster",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "video",
      type = Video.type
    ).selections(
      selections = video
    ).build()
  )
}
