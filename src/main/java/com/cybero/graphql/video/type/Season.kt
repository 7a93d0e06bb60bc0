/*
 * Declares the schema object type Season, with no key fields or interfaces.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class Season {
  companion object {
    val type: ObjectType = ObjectType(
      name = "Season",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
