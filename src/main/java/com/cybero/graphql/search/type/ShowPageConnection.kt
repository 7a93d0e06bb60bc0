/*
 * Declares ShowPageConnection, the non-null type of the shows search field.
 */
package com.cybero.graphql.search.type

import com.apollographql.apollo3.api.ObjectType

public class ShowPageConnection {
  public companion object {
    public val type: ObjectType = ObjectType("ShowPageConnection")
  }
}
