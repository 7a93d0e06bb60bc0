/*
 * Selects a link's url and title as nullable strings; LiveShowNodeSelections reuses them for each
 * element of its links list.
 */
package com.cybero.graphql.video.fragment.selections

import com.cybero.graphql.video.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object LiveShowLinkNodeSelections {
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build()
  )
}
