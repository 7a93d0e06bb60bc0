package com.cybero.graphql.search.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Basic info about a stream page. Every field may be null.
 */
data class Stream(
  val title: String?,
  val description: String?,
  val poster: String?,
  val slug: String?,
  val stream: String?
) : Fragment.Data
