package com.cybero.graphql.video.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * number is the only non-null field. Both the video list and its entries may be null.
 */
data class SeasonNode(
  val name: String?,
  val number: Int,
  val videos: Videos?
) : Fragment.Data {
  data class Videos(
    val nodes: List<Node?>?
  )

  data class Node(
    val __typename: String,
    val videoNode: VideoNode
  )
}
