/*
 * Declares the schema object type SeasonConnection, with no key fields or interfaces.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class SeasonConnection {
  companion object {
    val type: ObjectType = ObjectType(
      name = "SeasonConnection",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
