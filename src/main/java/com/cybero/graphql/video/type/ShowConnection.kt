/*
 * Declares the schema object type ShowConnection, with no key fields or interfaces.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class ShowConnection {
  companion object {
    val type: ObjectType = ObjectType(
      name = "ShowConnection",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
