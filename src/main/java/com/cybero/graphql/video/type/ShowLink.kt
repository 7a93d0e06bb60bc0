/*
 * Declares the schema object type ShowLink, with no key fields or interfaces.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class ShowLink {
  companion object {
    val type: ObjectType = ObjectType(
      name = "ShowLink",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
