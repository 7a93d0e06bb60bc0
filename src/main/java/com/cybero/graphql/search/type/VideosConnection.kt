/*
 * Declares VideosConnection, the nullable type of both the episodes and clips fields.
 */
package com.cybero.graphql.search.type

import com.apollographql.apollo3.api.ObjectType

public class VideosConnection {
  public companion object {
    public val type: ObjectType = ObjectType("VideosConnection")
  }
}
