/*
 * Declares the schema object type Marathon, which implements Stream and has no key fields.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class Marathon {
  companion object {
    val type: ObjectType = ObjectType(
      name = "Marathon",
      keyFields = emptyList(),
      implements = listOf(
        Stream.type
      )
    )
  }
}
