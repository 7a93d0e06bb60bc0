/*
 * Declares the schema object type PageMetadata, with no key fields or interfaces.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class PageMetadata {
  companion object {
    val type: ObjectType = ObjectType(
      name = "PageMetadata",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
