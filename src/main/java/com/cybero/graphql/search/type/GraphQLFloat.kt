package com.cybero.graphql.search.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Built-in Float scalar, read as a Kotlin Double.
 */
public class GraphQLFloat {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
