/*
 * Describes the show query's response. root asks for show by the slug variable, and show gathers
 * scalar fields plus eight nested objects and lists. Five of the nested lists (collection, the
 * airing nodes, links, liveShow and marathon) pair a non-null __typename with a fragment keyed to
 * one type, while headline, hero and theme list plain scalar fields. Every helper list sits above
 * show, and linear sits below nodes, because object properties initialize in order and each list
 * is captured as a value by the one that nests it.
 */
package com.cybero.graphql.video.selections

import com.cybero.graphql.video.fragment.selections.LinearAiringNodeSelections
import com.cybero.graphql.video.fragment.selections.LiveShowNodeSelections
import com.cybero.graphql.video.fragment.selections.ShowLinkNodeSelections
import com.cybero.graphql.video.fragment.selections.VideoCollectionNodeSelections
import com.cybero.graphql.video.fragment.selections.VideoNodeSelections
import com.cybero.graphql.video.type.Datetime
import com.cybero.graphql.video.type.GraphQLBoolean
import com.cybero.graphql.video.type.GraphQLInt
import com.cybero.graphql.video.type.GraphQLString
import com.cybero.graphql.video.type.LinearAiring
import com.cybero.graphql.video.type.LinearAiringConnection
import com.cybero.graphql.video.type.LiveShow
import com.cybero.graphql.video.type.SeasonOrder
import com.cybero.graphql.video.type.Show
import com.cybero.graphql.video.type.ShowHeadline
import com.cybero.graphql.video.type.ShowHero
import com.cybero.graphql.video.type.ShowLink
import com.cybero.graphql.video.type.ShowTheme
import com.cybero.graphql.video.type.Video
import com.cybero.graphql.video.type.VideoCollection
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object GetShowQuerySelections {
  /**
   * VideoCollectionNodeSelections is applied only when __typename is VideoCollection. The show
   * level also selects collectionID on its own, as a plain nullable string.
   */
  private val collection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoCollection",
      possibleTypes = listOf("VideoCollection")
    ).selections(VideoCollectionNodeSelections.root).build(),
  )

  /**
   * Headline text and link are nullable strings, and launchDate and expirationDate are nullable
   * Datetime values. These selections apply no date filtering themselves.
   */
  private val headline: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "link",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "launchDate",
      type = Datetime.type
    ).build(),
    CompiledField.Builder(
      name = "expirationDate",
      type = Datetime.type
    ).build(),
  )

  /**
   * These are five nullable string fields for the show's hero, with no fragment involved, so
   * adding a hero field means adding a CompiledField entry here directly.
   */
  private val hero: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "imageAlignment",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "imageURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "marathonCallout",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "marathonImageURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "mobileImageURL",
      type = GraphQLString.type
    ).build(),
  )

  /**
   * This has the same airing shape as the schedule query's inner list: a __typename plus the
   * LinearAiring fragment, applied only when the type matches.
   */
  private val nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LinearAiring",
      possibleTypes = listOf("LinearAiring")
    ).selections(LinearAiringNodeSelections.root).build(),
  )

  /**
   * Wraps nodes as a nullable list of nullable LinearAiring elements. The show's linear field
   * supplies the first argument for this connection.
   */
  private val linear: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = LinearAiring.type.list()
    ).selections(nodes).build(),
  )

  /**
   * Each link element is read through ShowLinkNodeSelections when its __typename is ShowLink.
   */
  private val links: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ShowLink",
      possibleTypes = listOf("ShowLink")
    ).selections(ShowLinkNodeSelections.root).build(),
  )

  /**
   * liveShow nests the LiveShow fragment; when liveShow is null in the response, there is nothing
   * for these selections to read.
   */
  private val liveShow: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LiveShow",
      possibleTypes = listOf("LiveShow")
    ).selections(LiveShowNodeSelections.root).build(),
  )

  /**
   * Although this list is named marathon, it selects a Video: the show's marathon field is typed
   * Video and uses VideoNodeSelections.
   */
  private val marathon: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Video",
      possibleTypes = listOf("Video")
    ).selections(VideoNodeSelections.root).build(),
  )

  /**
   * These are four nullable color and image strings for the show's theme, with no fragment.
   */
  private val theme: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "backgroundColor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "mobileAccentColor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "textColor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "tvAppBackgroundImage",
      type = GraphQLString.type
    ).build(),
  )

  /**
   * Only slug and title are non-null; every other field may be null. linear passes the literal
   * value first: 1 rather than a variable, so the request always carries first: 1 whatever
   * variables the operation gets.
   */
  private val show: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "collectionID",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "collection",
      type = VideoCollection.type
    ).selections(collection).build(),
    CompiledField.Builder(
      name = "headline",
      type = ShowHeadline.type
    ).selections(headline).build(),
    CompiledField.Builder(
      name = "hero",
      type = ShowHero.type
    ).selections(hero).build(),
    CompiledField.Builder(
      name = "includeClips",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "linear",
      type = LinearAiringConnection.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "first",
          value = 1
        )
      )
    ).selections(linear).build(),
    CompiledField.Builder(
      name = "listPoster",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "links",
      type = ShowLink.type.list()
    ).selections(links).build(),
    CompiledField.Builder(
      name = "liveShow",
      type = LiveShow.type
    ).selections(liveShow).build(),
    CompiledField.Builder(
      name = "marathon",
      type = Video.type
    ).selections(marathon).build(),
    CompiledField.Builder(
      name = "scarlettID",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "seasonOrder",
      type = SeasonOrder.type
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "theme",
      type = ShowTheme.type
    ).selections(theme).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tuneIn",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "tvRating",
      type = GraphQLString.type
    ).build(),
  )

  /**
   * slug comes from the operation variable, so this one selection tree serves every show; for
   * example, slug = "x" gives show(slug: "x").
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "show",
      type = Show.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "slug",
          value = CompiledVariable("slug")
        )
      )
    ).selections(show).build()
  )
}
