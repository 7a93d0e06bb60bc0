package com.cybero.graphql.search.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Basic info about a show page. Every field may be null.
 */
data class ShowNode(
  val title: String?,
  val metaDescription: String?,
  val collection: Collection?
) : Fragment.Data {
  data class Collection(
    val poster: String?,
    val slug: String?
  )
}
