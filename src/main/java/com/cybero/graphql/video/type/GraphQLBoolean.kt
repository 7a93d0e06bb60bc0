package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    /**
     * The built-in Boolean scalar, read as a Kotlin Boolean.
     */
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
