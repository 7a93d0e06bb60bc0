/*
 * Describes the live stream query's response as a tree of compiled selections. root asks for
 * liveStream with a slug argument, liveStream lists its own scalar fields plus a nested video, and
 * video hands off to the Video fragment's selections. Each private list must sit above the list
 * that nests it, because object properties initialize in order and a list declared later would
 * still be null when read.
 */
package com.cybero.graphql.video.selections

import com.cybero.graphql.video.fragment.selections.VideoNodeSelections
import com.cybero.graphql.video.type.GraphQLString
import com.cybero.graphql.video.type.LiveStream
import com.cybero.graphql.video.type.Video
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

public object GetLiveStreamQuerySelections {
  /**
   * Guarded by __typename, so the VideoNodeSelections fields are applied only to objects whose
   * type is Video.
   */
  private val video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Video",
      possibleTypes = listOf("Video")
    ).selections(VideoNodeSelections.root).build(),
  )

  /**
   * Only slug and title are marked non-null; every other field here, including the nested video,
   * may come back null.
   */
  private val liveStream: List<CompiledSelection> = listOf(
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
    ).selections(video).build(),
  )

  /**
   * The slug argument is bound to the operation variable slug rather than a fixed value, so it is
   * filled in per request; for example, slug = "abc" yields liveStream(slug: "abc").
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "liveStream",
      type = LiveStream.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "slug",
          value = CompiledVariable("slug")
        )
      )
    ).selections(liveStream).build()
  )
}
