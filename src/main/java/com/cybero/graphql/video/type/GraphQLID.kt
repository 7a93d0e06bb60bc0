package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
  companion object {
    /**
     * The built-in ID scalar, read as a Kotlin String.
     */
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
