package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.CustomScalarType

class ShowLinkType {
  companion object {
    /**
     * No Kotlin type is mapped for ShowLinkType, so its values stay the raw JSON value (kotlin.Any).
     */
    val type: CustomScalarType = CustomScalarType("ShowLinkType", "kotlin.Any")
  }
}
