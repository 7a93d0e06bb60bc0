package com.cybero.graphql.search.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Built-in Boolean scalar, read as a Kotlin Boolean.
 */
public class GraphQLBoolean {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
