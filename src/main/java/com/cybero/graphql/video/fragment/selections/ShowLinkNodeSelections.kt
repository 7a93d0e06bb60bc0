/*
 * Lists three nullable fields of a show link, url, title and type, where type uses the
 * ShowLinkType schema type rather than a string; it has no arguments or nested selections.
 */
package com.cybero.graphql.video.fragment.selections

import com.cybero.graphql.video.type.GraphQLString
import com.cybero.graphql.video.type.ShowLinkType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

internal object ShowLinkNodeSelections {
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = ShowLinkType.type
    ).build()
  )
}
