/*
 * Declares the VideoCollection object type; like Video, its implements list holds Node alone.
 */
package com.cybero.graphql.search.type

import com.apollographql.apollo3.api.ObjectType

public class VideoCollection {
  public companion object {
    public val type: ObjectType = ObjectType(
        name = "VideoCollection",
        implements = listOf(Node.type))
  }
}
