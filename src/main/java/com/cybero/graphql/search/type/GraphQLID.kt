package com.cybero.graphql.search.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Built-in ID scalar, read as a Kotlin String.
 */
public class GraphQLID {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
