/*
 * Declares the schema object type LinearBlock, with no key fields or interfaces.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class LinearBlock {
  companion object {
    val type: ObjectType = ObjectType(
      name = "LinearBlock",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
