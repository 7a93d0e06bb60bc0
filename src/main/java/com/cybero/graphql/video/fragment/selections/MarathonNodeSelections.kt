/*
 * Lists, as Apollo compiled selections, the fields read for a marathon node: seven string fields
 * and a nullable video object. The video object's fields come from VideoNodeSelections.root
 * through a fragment on the Video type, so any change there also changes what is read here.
 */
package com.cybero.graphql.video.fragment.selections

import com.cybero.graphql.video.type.GraphQLString
import com.cybero.graphql.video.type.Video
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

internal object MarathonNodeSelections {
  /**
   * Must stay above root, because object properties initialise top to bottom and root reads this
   * list. The non-null __typename lets each returned object be matched against the Video type
   * condition.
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
   * Only slug and title are non-null; every other field here, video included, is nullable.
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
    ).build(),
    CompiledField.Builder(
      name = "vod2liveID",
      type = GraphQLString.type
    ).build()
  )
}
