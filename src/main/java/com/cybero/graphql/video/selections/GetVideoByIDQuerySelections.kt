/*
 * Builds the selection tree for a query that fetches one video by the id variable and applies
 * VideoNodeSelections through a fragment on Video.
 */
package com.cybero.graphql.video.selections

import com.cybero.graphql.video.fragment.selections.VideoNodeSelections
import com.cybero.graphql.video.type.GraphQLString
import com.cybero.graphql.video.type.Video
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object GetVideoByIDQuerySelections {
  /**
   * __typename is requested with the fragment; Video is its only possible type, so the fragment
   * applies whenever a video is returned.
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
   * The id argument is bound to the operation variable of the same name.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "video",
      type = Video.type
    ).arguments(listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable("id")
        )
      )).selections(
        selections = video
      ).build()
  )
}
