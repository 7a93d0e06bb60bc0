/*
 * Declares the ShowPage object type as implementing JarvisMetadata, JarvisPage and Node.
 */
package com.cybero.graphql.search.type

import com.apollographql.apollo3.api.ObjectType

public class ShowPage {
  public companion object {
    public val type: ObjectType = ObjectType(
        name = "ShowPage",
        implements = listOf(JarvisMetadata.type, JarvisPage.type, Node.type))
  }
}
