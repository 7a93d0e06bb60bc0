/*
 * Describes the fields the ShowNode fragment selects, with their GraphQL types, as compiled
 * selection lists.
 */
package com.cybero.graphql.search.fragment.selections

import com.cybero.graphql.search.type.GraphQLString
import com.cybero.graphql.search.type.VideoCollection
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

/**
 * None of the three top-level fields has notNull(), so each may be null in the response.
 */
public object ShowNodeSelections {
  /**
   * The sub-selection for the collection object; poster and slug are both nullable strings,
   * matching the ShowNode.Collection model.
   */
  private val collection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "poster",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "slug",
          type = GraphQLString.type
      ).
      build()
  )

  /**
   * Declared after collection, which it reads while it is initialized.
   */
  public val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "metaDescription",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "collection",
          type = VideoCollection.type
      ).
      selections(collection).
      build()
  )
}
