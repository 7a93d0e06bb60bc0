/*
 * Declares StreamPageConnection, the non-null type of the streams field aliased marathons.
 */
package com.cybero.graphql.search.type

import com.apollographql.apollo3.api.ObjectType

public class StreamPageConnection {
  public companion object {
    public val type: ObjectType = ObjectType("StreamPageConnection")
  }
}
