/*
 * Declares the schema's root Query object type by name, with no interfaces.
 */
package com.cybero.graphql.search.type

import com.apollographql.apollo3.api.ObjectType

public class Query {
  public companion object {
    public val type: ObjectType = ObjectType("Query")
  }
}
