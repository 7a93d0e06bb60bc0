/*
 * Lists the five fields the Stream fragment selects, all nullable strings, in the same order as
 * the Stream adapter's RESPONSE_NAMES.
 */
package com.cybero.graphql.search.fragment.selections

import com.cybero.graphql.search.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

public object StreamSelections {
  /**
   * None of these fields has notNull(), matching the nullable properties of the Stream model.
   */
  public val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "poster",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "slug",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "stream",
          type = GraphQLString.type
      ).
      build()
  )
}
