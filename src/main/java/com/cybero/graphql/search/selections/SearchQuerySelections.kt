/*
 * Builds the Apollo compiled selection tree for a search query in which one query variable drives
 * four top-level result lists, each capped at 50 items. The public root list holds the top-level
 * fields, and each field points at one of the private nested lists, which pull in a fragment's
 * selections from the fragment selection objects. Root reads the private lists while the object
 * initializes, so those lists must stay declared above it.
 */
package com.cybero.graphql.search.selections

import com.cybero.graphql.search.fragment.selections.ShowsSelections
import com.cybero.graphql.search.fragment.selections.StreamsSelections
import com.cybero.graphql.search.fragment.selections.VideosSelections
import com.cybero.graphql.search.type.GraphQLString
import com.cybero.graphql.search.type.ShowPageConnection
import com.cybero.graphql.search.type.StreamPageConnection
import com.cybero.graphql.search.type.VideosConnection
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

public object SearchQuerySelections {
  /**
   * Nested selections under shows. __typename is always requested so the returned type can be
   * checked against the fragment's type condition, and the fragment applies only when that name is
   * ShowPageConnection.
   */
  private val shows: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "ShowPageConnection",
          possibleTypes = listOf(
          "ShowPageConnection"),
      ).
      selections(ShowsSelections.root).
      build()
  )

  /**
   * Same pattern for the aliased marathons field, taking its fields from StreamsSelections.root
   * when the result is a StreamPageConnection.
   */
  private val marathons: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "StreamPageConnection",
          possibleTypes = listOf(
          "StreamPageConnection"),
      ).
      selections(StreamsSelections.root).
      build()
  )

  /**
   * Episodes and clips hold identical nested lists, both built on VideosSelections.root, so
   * editing this list does not change the clips selections.
   */
  private val episodes: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "VideosConnection",
          possibleTypes = listOf(
          "VideosConnection"),
      ).
      selections(VideosSelections.root).
      build()
  )

  /**
   * Same content as episodes, so a change made there must be repeated here to keep both aliases
   * alike.
   */
  private val clips: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "VideosConnection",
          possibleTypes = listOf(
          "VideosConnection"),
      ).
      selections(VideosSelections.root).
      build()
  )

  /**
   * Top-level fields in response order. The query and platforms arguments refer to the operation
   * variables named query and streamPlatforms, while first is fixed at 50 and each types list is a
   * literal filter: MARATHON, EPISODE or CLIP. Shows and streams are non-null, but both videos
   * fields are nullable, so episodes or clips may come back null. Both videos entries share a
   * field name, so their aliases and differing types arguments are what keep them apart in the
   * response.
   */
  public val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "shows",
          type = ShowPageConnection.type.notNull()
      ).
      arguments(listOf(
          CompiledArgument(
            name = "first",
          value = 50
          ),
          CompiledArgument(
            name = "query",
            value = CompiledVariable("query")
          ))).
      selections(shows).
      build(),
      CompiledField.Builder(
          name = "streams",
          type = StreamPageConnection.type.notNull()
      ).
      alias("marathons").
      arguments(listOf(
          CompiledArgument(
            name = "first",
          value = 50
          ),
          CompiledArgument(
            name = "platforms",
            value = CompiledVariable("streamPlatforms")
          ),
          CompiledArgument(
            name = "query",
            value = CompiledVariable("query")
          ),
          CompiledArgument(
            name = "types",
          value = listOf("MARATHON")
          ))).
      selections(marathons).
      build(),
      CompiledField.Builder(
          name = "videos",
          type = VideosConnection.type
      ).
      alias("episodes").
      arguments(listOf(
          CompiledArgument(
            name = "first",
          value = 50
          ),
          CompiledArgument(
            name = "query",
            value = CompiledVariable("query")
          ),
          CompiledArgument(
            name = "types",
          value = listOf("EPISODE")
          ))).
      selections(episodes).
      build(),
      CompiledField.Builder(
          name = "videos",
          type = VideosConnection.type
      ).
      alias("clips").
      arguments(listOf(
          CompiledArgument(
            name = "first",
          value = 50
          ),
          CompiledArgument(
            name = "query",
            value = CompiledVariable("query")
          ),
          CompiledArgument(
            name = "types",
          value = listOf("CLIP")
          ))).
      selections(clips).
      build()
  )
}
