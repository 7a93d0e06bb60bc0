/*
 * Holds the nullable url and title of a link fragment.
 */
package com.cybero.graphql.video.fragment

import com.apollographql.apollo3.api.Fragment

data class LiveShowLinkNode(
  val url: String?,
  val title: String?
) : Fragment.Data
