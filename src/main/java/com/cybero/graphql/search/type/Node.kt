/*
 * Declares the schema interface Node, implemented by ShowPage, StreamPage, Video and
 * VideoCollection.
 */
package com.cybero.graphql.search.type

import com.apollographql.apollo3.api.InterfaceType

public class Node {
  public companion object {
    public val type: InterfaceType = InterfaceType("Node")
  }
}
