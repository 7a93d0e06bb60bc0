/*
 * Declares the schema object type LinearAiringConnection, with no key fields or interfaces.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class LinearAiringConnection {
  companion object {
    val type: ObjectType = ObjectType(
      name = "LinearAiringConnection",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
