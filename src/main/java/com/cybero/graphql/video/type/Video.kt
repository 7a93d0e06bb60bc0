package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class Video {
  companion object {
    /**
     * Descriptor for Video, matched by the Video fragment's type condition.
     */
    val type: ObjectType = ObjectType(
      name = "Video",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
