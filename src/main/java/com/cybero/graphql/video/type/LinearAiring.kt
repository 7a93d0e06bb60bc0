/*
 * Declares the schema object type LinearAiring, with no key fields or interfaces.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class LinearAiring {
  companion object {
    val type: ObjectType = ObjectType(
      name = "LinearAiring",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
