package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class StreamAiring {
  companion object {
    /**
     * Descriptor for StreamAiring, matched by the StreamAiring fragment's type condition.
     */
    val type: ObjectType = ObjectType(
      name = "StreamAiring",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
