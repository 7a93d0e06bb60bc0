/*
 * Declares the schema object type LiveNotificationLink, with no key fields or interfaces.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class LiveNotificationLink {
  companion object {
    val type: ObjectType = ObjectType(
      name = "LiveNotificationLink",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
