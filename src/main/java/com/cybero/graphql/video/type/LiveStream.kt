/*
 * Declares the schema object type LiveStream, which implements Stream and has no key fields.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class LiveStream {
  companion object {
    val type: ObjectType = ObjectType(
      name = "LiveStream",
      keyFields = emptyList(),
      implements = listOf(
        Stream.type
      )
    )
  }
}
