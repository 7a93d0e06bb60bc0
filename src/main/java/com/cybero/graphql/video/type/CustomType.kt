/*
 * Maps the video schema's GraphQL scalars for Apollo: Datetime to kotlin.Any and ID to
 * kotlin.String.
 */
package com.cybero.graphql.video.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType constructor() : ScalarType {
  DATETIME {
    override fun typeName(): String = "Datetime"

    override fun className(): String = "kotlin.Any"
  },

  ID {
    override fun typeName(): String = "ID"

    override fun className(): String = "kotlin.String"
  }
}
