package com.cybero.graphql.video.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Every field is nullable. type is a ShowLinkType value, typed Any? because no Kotlin type is
 * mapped for it.
 */
data class ShowLinkNode(
  val url: String?,
  val title: String?,
  val type: Any?
) : Fragment.Data
