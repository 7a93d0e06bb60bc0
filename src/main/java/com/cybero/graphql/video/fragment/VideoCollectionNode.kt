/*
 * Holds a video collection fragment's data: a required id with optional text fields, plus optional
 * season and video lists whose nodes may be null and each pair a __typename with a nested
 * fragment.
 */
package com.cybero.graphql.video.fragment

import com.apollographql.apollo3.api.Fragment

data class VideoCollectionNode(
  val id: String,
  val description: String?,
  val poster: String?,
  val seasons: Seasons?,
  val videos: Videos?,
  val slug: String?,
  val title: String?,
  val tvRating: String?
) : Fragment.Data {
  data class Seasons(
    val nodes: List<Node?>?
  )

  data class Videos(
    val nodes: List<Node1?>?
  )

  data class Node(
    val __typename: String,
    val seasonNode: SeasonNode
  )

  data class Node1(
    val __typename: String,
    val videoNode: VideoNode
  )
}
