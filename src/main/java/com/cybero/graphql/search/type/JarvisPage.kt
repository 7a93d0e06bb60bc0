/*
 * Declares the schema interface type JarvisPage, named in ShowPage's and StreamPage's implements
 * lists.
 */
package com.cybero.graphql.search.type

import com.apollographql.apollo3.api.InterfaceType

public class JarvisPage {
  public companion object {
    public val type: InterfaceType = InterfaceType("JarvisPage")
  }
}
