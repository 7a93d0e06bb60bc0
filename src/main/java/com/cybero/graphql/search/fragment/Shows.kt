package com.cybero.graphql.search.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Both edges and each of its elements may be null, and so may each edge's node.
 */
data class Shows(
  val totalCount: Int,
  val edges: List<Edge?>?
) : Fragment.Data  {
  data class Edge(
    val score: Double,
    val node: Node?
  )

  data class Node(
    val __typename: String,
    val showNode: ShowNode
  )
}
