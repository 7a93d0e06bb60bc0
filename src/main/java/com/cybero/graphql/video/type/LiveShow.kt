/*
 * Declares the schema object type LiveShow, with no key fields or interfaces.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class LiveShow {
  companion object {
    val type: ObjectType = ObjectType(
      name = "LiveShow",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
