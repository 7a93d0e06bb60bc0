/*
 * Describes, as Apollo compiled selections, which fields a live notification selects. Scalar
 * fields sit directly in root, while the object fields links, liveShow, pip and video each point
 * to a private sub-list. Three of those sub-lists request __typename and then pull in another
 * fragment's selections behind a type condition. The nested shapes are therefore defined once, in
 * LiveShowNodeSelections or VideoNodeSelections.
 */
package com.cybero.graphql.video.fragment.selections

import com.cybero.graphql.video.type.Datetime
import com.cybero.graphql.video.type.GraphQLBoolean
import com.cybero.graphql.video.type.GraphQLString
import com.cybero.graphql.video.type.LiveNotificationLink
import com.cybero.graphql.video.type.LiveShow
import com.cybero.graphql.video.type.Video
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object LiveNotificationNodeSelections {
  /**
   * Selects plain url and title scalars with no __typename or fragment, and applies them to each
   * element of the links list.
   */
  private val links: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * __typename is requested so that the LiveShow fragment's fields apply only when the returned
   * object has the type LiveShow.
   */
  private val liveShow: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "LiveShow",
      possibleTypes = listOf("LiveShow")
    )
    .selections(LiveShowNodeSelections.root)
    .build()
  )

  private val pip: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Video",
      possibleTypes = listOf("Video")
    )
    .selections(VideoNodeSelections.root)
    .build()
  )

  /**
   * Matches pip exactly: both fields select the Video fragment, so a change to VideoNodeSelections
   * reaches both of them.
   */
  private val video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Video",
      possibleTypes = listOf("Video")
    )
    .selections(VideoNodeSelections.root)
    .build()
  )

  /**
   * isLive is the only field here marked notNull(). The links list and its elements both stay
   * nullable, and the four object fields each take the matching private sub-list above.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "date",
      type = Datetime.type
    )
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "isLive",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "links",
      type = LiveNotificationLink.type.list()
    )
    .selections(links)
    .build(),
    CompiledField.Builder(
      name = "liveShow",
      type = LiveShow.type
    )
    .selections(liveShow)
    .build(),
    CompiledField.Builder(
      name = "pip",
      type = Video.type
    )
    .selections(pip)
    .build(),
    CompiledField.Builder(
      name = "startTime",
      type = Datetime.type
    )
    .build(),
    CompiledField.Builder(
      name = "telephone",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "video",
      type = Video.type
    )
    .selections(video)
    .build()
  )
}
