/*
 * Declares the schema interface type JarvisMetadata, which ShowPage and StreamPage implement.
 */
package com.cybero.graphql.search.type

import com.apollographql.apollo3.api.InterfaceType

public class JarvisMetadata {
  public companion object {
    public val type: InterfaceType = InterfaceType("JarvisMetadata")
  }
}
