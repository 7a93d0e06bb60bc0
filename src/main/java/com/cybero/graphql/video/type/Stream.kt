package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.InterfaceType

class Stream {
  companion object {
    /**
     * Interface implemented by LiveStream, Marathon and Simulcast; the StreamNode fragment's type
     * condition.
     */
    val type: InterfaceType = InterfaceType(
      name = "Stream",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
