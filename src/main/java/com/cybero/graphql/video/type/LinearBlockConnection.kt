/*
 * Declares the schema object type LinearBlockConnection, with no key fields or interfaces.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class LinearBlockConnection {
  companion object {
    val type: ObjectType = ObjectType(
      name = "LinearBlockConnection",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
