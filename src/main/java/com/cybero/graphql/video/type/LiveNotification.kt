/*
 * Declares the schema object type LiveNotification, with no key fields or interfaces.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class LiveNotification {
  companion object {
    val type: ObjectType = ObjectType(
      name = "LiveNotification",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
