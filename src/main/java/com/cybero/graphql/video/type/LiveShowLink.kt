/*
 * Declares the schema object type LiveShowLink, with no key fields or interfaces.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class LiveShowLink {
  companion object {
    val type: ObjectType = ObjectType(
      name = "LiveShowLink",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
