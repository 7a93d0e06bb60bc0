package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    /**
     * The built-in Float scalar, read as a Kotlin Double.
     */
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
