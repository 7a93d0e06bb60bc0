/*
 * Maps the search schema's GraphQL ID scalar to kotlin.String for Apollo.
 */
package com.cybero.graphql.search.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType constructor() : ScalarType {
  ID {
    override fun typeName(): String = "ID"

    override fun className(): String = "kotlin.String"
  }
}
