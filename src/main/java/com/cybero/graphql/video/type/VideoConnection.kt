package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class VideoConnection {
  companion object {
    /**
     * Descriptor for VideoConnection, the type of the "videos" field.
     */
    val type: ObjectType = ObjectType(
      name = "VideoConnection",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
