/*
 * Builds the compiled selection tree for the Videos fragment: root selects totalCount and edges,
 * edges selects score and node, and node selects __typename with a Video fragment from
 * VideoNodeSelections.root. Declaration order runs leaf first, since each list is read while the
 * next is initialized.
 */
package com.cybero.graphql.search.fragment.selections

import com.cybero.graphql.search.type.VideosEdge
import com.cybero.graphql.search.type.Video
import com.cybero.graphql.search.type.GraphQLFloat
import com.cybero.graphql.search.type.GraphQLInt
import com.cybero.graphql.search.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * totalCount is required. Both edges and its elements may be null, but each edge has a node.
 */
public object VideosSelections {
  private val node: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "Video",
          possibleTypes = listOf(
          "Video"),
      ).
      selections(VideoNodeSelections.root).
      build()
  )

  /**
   * Unlike the Shows and Streams selections, node here is Video.type.notNull(), so an edge may not
   * carry a null node.
   */
  private val edges: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "score",
          type = GraphQLFloat.type.notNull()
      ).
      build(),
      CompiledField.Builder(
          name = "node",
          type = Video.type.notNull()
      ).
      selections(node).
      build()
  )

  public val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "totalCount",
          type = GraphQLInt.type.notNull()
      ).
      build(),
      CompiledField.Builder(
          name = "edges",
          type = VideosEdge.type.list()
      ).
      selections(edges).
      build()
  )
}
