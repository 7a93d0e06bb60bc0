/*
 * Declares the schema object type Show, with no key fields or interfaces.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class Show {
  companion object {
    val type: ObjectType = ObjectType(
      name = "Show",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
