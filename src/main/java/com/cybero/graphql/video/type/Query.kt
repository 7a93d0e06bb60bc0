/*
 * Declares the schema root object type Query, with no key fields or interfaces.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType(
      name = "Query",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
