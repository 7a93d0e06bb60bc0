/*
 * Holds the nullable email, skype and telephone values of a contact fragment.
 */
package com.cybero.graphql.video.fragment

import com.apollographql.apollo3.api.Fragment

data class LiveShowContactInfoNode(
  val email: String?,
  val skype: String?,
  val telephone: String?
) : Fragment.Data
