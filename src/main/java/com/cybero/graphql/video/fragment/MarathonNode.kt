package com.cybero.graphql.video.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Same fields as StreamNode plus vod2liveID. Only slug and title are non-null.
 */
data class MarathonNode(
  val chatID: String?,
  val description: String?,
  val listPoster: String?,
  val poster: String?,
  val slug: String,
  val title: String,
  val video: Video?,
  val vod2liveID: String?
) : Fragment.Data {
  data class Video(
    val __typename: String,
    val videoNode: VideoNode
  )
}
