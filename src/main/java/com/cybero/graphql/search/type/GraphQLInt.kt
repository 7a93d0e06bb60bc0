package com.cybero.graphql.search.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Built-in Int scalar, read as a Kotlin Int.
 */
public class GraphQLInt {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
