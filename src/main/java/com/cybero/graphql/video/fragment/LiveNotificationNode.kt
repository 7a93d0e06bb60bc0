/*
 * Holds a live notification as an Apollo GraphQL fragment result; most fields are nullable, while
 * the nested LiveShow, Pip and Video types pair a required __typename with another fragment's
 * node.
 */
package com.cybero.graphql.video.fragment

import com.apollographql.apollo3.api.Fragment

data class LiveNotificationNode(
  val date: Any?,
  val description: String?,
  val email: String?,
  val isLive: Boolean,
  val links: List<Link?>?,
  val liveShow: LiveShow?,
  val pip: Pip?,
  val startTime: Any?,
  val telephone: String?,
  val title: String?,
  val video: Video?
) : Fragment.Data {
  data class Link(
    val url: String?,
    val title: String?
  )

  data class LiveShow(
    val __typename: String,
    val liveShowNode: LiveShowNode
  )

  /**
   * Pip and Video have the same shape, and both wrap a VideoNode.
   */
  data class Pip(
    val __typename: String,
    val videoNode: VideoNode
  )

  data class Video(
    val __typename: String,
    val videoNode: VideoNode
  )
}
