package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.CustomScalarType

class Datetime {
  companion object {
    /**
     * No Kotlin type is mapped for Datetime, so its values stay the raw JSON value (kotlin.Any).
     */
    val type: CustomScalarType = CustomScalarType("Datetime", "kotlin.Any")
  }
}
