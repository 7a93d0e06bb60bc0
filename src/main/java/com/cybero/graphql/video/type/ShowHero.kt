/*
 * Declares the schema object type ShowHero, with no key fields or interfaces.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class ShowHero {
  companion object {
    val type: ObjectType = ObjectType(
      name = "ShowHero",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
