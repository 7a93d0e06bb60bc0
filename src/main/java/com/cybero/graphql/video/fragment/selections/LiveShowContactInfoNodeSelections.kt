/*
 * Selects three nullable string contact fields, email, skype and telephone, with no nesting;
 * LiveShowNodeSelections embeds them under its contactInfo field behind a LiveShowContactInfo type
 * check.
 */
package com.cybero.graphql.video.fragment.selections

import com.cybero.graphql.video.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object LiveShowContactInfoNodeSelections {
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "skype",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "telephone",
      type = GraphQLString.type
    )
    .build()
  )
}
