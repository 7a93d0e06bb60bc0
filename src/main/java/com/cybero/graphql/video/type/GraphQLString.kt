package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
  companion object {
    /**
     * The built-in String scalar, read as a Kotlin String.
     */
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
