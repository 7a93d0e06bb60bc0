/*
 * Declares the response shape of the live notification query as Apollo compiled selections: root
 * asks for a nullable liveNotification field, and that field's contents come from the
 * LiveNotificationNodeSelections fragment tree. The private list is declared before root because
 * object properties initialize from top to bottom, and root captures it as a value.
 */
package com.cybero.graphql.video.selections

import com.cybero.graphql.video.fragment.selections.LiveNotificationNodeSelections
import com.cybero.graphql.video.type.GraphQLString
import com.cybero.graphql.video.type.LiveNotification
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

public object GetLiveNotificationQuerySelections {
  /**
   * __typename is non-null and is selected alongside the fragment, so the fragment's fields are
   * applied only when the object's type is LiveNotification, the one possible type listed.
   */
  private val liveNotification: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LiveNotification",
      possibleTypes = listOf("LiveNotification")
    ).selections(LiveNotificationNodeSelections.root).build(),
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "liveNotification",
      type = LiveNotification.type
    ).selections(liveNotification).build()
  )
}
