package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class VideoCollection {
  companion object {
    /**
     * Descriptor for VideoCollection, the type of the "collection" and "archive" fields.
     */
    val type: ObjectType = ObjectType(
      name = "VideoCollection",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
