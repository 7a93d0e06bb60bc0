package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class Simulcast {
  companion object {
    /**
     * Listed as implementing Stream, like LiveStream and Marathon, so Stream fragments apply.
     */
    val type: ObjectType = ObjectType(
      name = "Simulcast",
      keyFields = emptyList(),
      implements = listOf(
        Stream.type
      )
    )
  }
}
