/*
 * Declares the Video object type, which implements only the Node interface.
 */
package com.cybero.graphql.search.type

import com.apollographql.apollo3.api.ObjectType

public class Video {
  public companion object {
    public val type: ObjectType = ObjectType(
        name = "Video",
        implements = listOf(Node.type))
  }
}
