package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class ShowTheme {
  companion object {
    /**
     * Descriptor for ShowTheme, with no key fields and no interfaces.
     */
    val type: ObjectType = ObjectType(
      name = "ShowTheme",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
