/*
 * Declares the ShowPageEdge object type by name, with no interfaces listed.
 */
package com.cybero.graphql.search.type

import com.apollographql.apollo3.api.ObjectType

public class ShowPageEdge {
  public companion object {
    public val type: ObjectType = ObjectType("ShowPageEdge")
  }
}
