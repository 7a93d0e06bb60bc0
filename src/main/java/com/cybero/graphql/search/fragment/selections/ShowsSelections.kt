/*
 * Builds the compiled selection tree for the Shows fragment: root selects totalCount and edges,
 * edges selects score and node, and node selects __typename plus the ShowPage fragment from
 * ShowNodeSelections. The private lists are declared leaf first because each is read while the
 * next one is initialized.
 */
package com.cybero.graphql.search.fragment.selections

import com.cybero.graphql.search.type.ShowPageEdge
import com.cybero.graphql.search.type.ShowPage
import com.cybero.graphql.search.type.GraphQLFloat
import com.cybero.graphql.search.type.GraphQLInt
import com.cybero.graphql.search.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * totalCount is required. Both edges and its elements may be null, and so may each node.
 */
public object ShowsSelections {
  /**
   * __typename is selected beside the fragment, which applies only when the node's type is
   * ShowPage.
   */
  private val node: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "ShowPage",
          possibleTypes = listOf(
          "ShowPage"),
      ).
      selections(ShowNodeSelections.root).
      build()
  )

  private val edges: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "score",
          type = GraphQLFloat.type.notNull()
      ).
      build(),
      CompiledField.Builder(
          name = "node",
          type = ShowPage.type
      ).
      selections(node).
      build()
  )

  /**
   * totalCount and edges are the same keys, in the same order, that the Shows adapter reads.
   */
  public val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "totalCount",
          type = GraphQLInt.type.notNull()
      ).
      build(),
      CompiledField.Builder(
          name = "edges",
          type = ShowPageEdge.type.list()
      ).
      selections(edges).
      build()
  )
}
