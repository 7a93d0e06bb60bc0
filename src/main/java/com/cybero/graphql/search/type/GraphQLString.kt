package com.cybero.graphql.search.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Built-in String scalar, read as a Kotlin String.
 */
public class GraphQLString {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
