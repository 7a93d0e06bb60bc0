/*
 * Describes the fields selected for a live show. root lists the scalars directly and routes each
 * object field to a private sub-list. Most sub-lists ask for __typename and then apply another
 * node's selections only when the returned type matches. The nested shapes of archive,
 * contactInfo, links, pip, the schedule airings and stream are therefore kept in their own
 * selection objects.
 */
package com.cybero.graphql.video.fragment.selections

import com.cybero.graphql.video.type.GraphQLBoolean
import com.cybero.graphql.video.type.GraphQLString
import com.cybero.graphql.video.type.LiveShowContactInfo
import com.cybero.graphql.video.type.LiveShowLink
import com.cybero.graphql.video.type.LiveStream
import com.cybero.graphql.video.type.StreamAiring
import com.cybero.graphql.video.type.StreamScheduleConnection
import com.cybero.graphql.video.type.Video
import com.cybero.graphql.video.type.VideoCollection
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object LiveShowNodeSelections {
  /**
   * The archive's fields come from VideoCollectionNodeSelections and apply only when __typename is
   * VideoCollection.
   */
  private val archive: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "VideoCollection",
      possibleTypes = listOf("VideoCollection")
    )
    .selections(VideoCollectionNodeSelections.root)
    .build()
  )

  private val contactInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "LiveShowContactInfo",
      possibleTypes = listOf("LiveShowContactInfo")
    )
    .selections(LiveShowContactInfoNodeSelections.root)
    .build()
  )

  /**
   * Unlike the links sub-list in LiveNotificationNodeSelections, which selects url and title
   * directly, this one reaches the same two fields through a LiveShowLink type check.
   */
  private val links: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "LiveShowLink",
      possibleTypes = listOf("LiveShowLink")
    )
    .selections(LiveShowLinkNodeSelections.root)
    .build()
  )

  /**
   * Selects the same Video fragment as pip does in LiveNotificationNodeSelections.
   */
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
   * Applies to every element of schedule.nodes; each airing takes its fields from
   * StreamAiringNodeSelections when its __typename is StreamAiring.
   */
  private val nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "StreamAiring",
      possibleTypes = listOf("StreamAiring")
    )
    .selections(StreamAiringNodeSelections.root)
    .build()
  )

  /**
   * The schedule connection itself requests no __typename and selects only its nodes list, and
   * both the list and its elements may be null.
   */
  private val schedule: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = StreamAiring.type.list()
    )
    .selections(nodes)
    .build()
  )

  /**
   * The Stream condition matches any of three concrete types. A stream whose __typename is
   * LiveStream, Marathon or Simulcast gets the fields from StreamNodeSelections, while any other
   * type gets only __typename.
   */
  private val stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf("LiveStream", "Marathon", "Simulcast")
    )
    .selections(StreamNodeSelections.root)
    .build()
  )

  /**
   * slug and title are the only non-null fields of a live show. isLive may be null here, unlike in
   * a live notification, where it is marked notNull().
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "archive",
      type = VideoCollection.type
    )
    .selections(archive)
    .build(),
    CompiledField.Builder(
      name = "contactInfo",
      type = LiveShowContactInfo.type
    )
    .selections(contactInfo)
    .build(),
    CompiledField.Builder(
      name = "blurb",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "isLive",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "links",
      type = LiveShowLink.type.list()
    )
    .selections(links)
    .build(),
    CompiledField.Builder(
      name = "logo",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "pip",
      type = Video.type
    )
    .selections(pip)
    .build(),
    CompiledField.Builder(
      name = "poster",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "schedule",
      type = StreamScheduleConnection.type
    )
    .selections(schedule)
    .build(),
    CompiledField.Builder(
      name = "stream",
      type = LiveStream.type
    )
    .selections(stream)
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    )
    .build()
  )
}
