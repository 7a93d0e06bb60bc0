/*
 * Holds a stream's StreamNode fragment fields. Only slug and title are non-null, and video may be
 * null.
 */
package com.cybero.graphql.video.fragment

import com.apollographql.apollo3.api.Fragment

data class StreamNode(
  val chatID: String?,
  val description: String?,
  val listPoster: String?,
  val poster: String?,
  val slug: String,
  val title: String,
  val video: Video?
) : Fragment.Data {
  /**
   * Pairs the video's __typename with its VideoNode fields.
   */
  data class Video(
    val __typename: String,
    val videoNode: VideoNode
  )
}
