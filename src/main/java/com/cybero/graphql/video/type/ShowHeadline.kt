/*
 * Declares the schema object type ShowHeadline, with no key fields or interfaces.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class ShowHeadline {
  companion object {
    val type: ObjectType = ObjectType(
      name = "ShowHeadline",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
