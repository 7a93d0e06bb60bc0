/*
 * Declares the schema object type LiveShowContactInfo, with no key fields or interfaces.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class LiveShowContactInfo {
  companion object {
    val type: ObjectType = ObjectType(
      name = "LiveShowContactInfo",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
