/*
 * Lists the flat fields read for a video node. This is the leaf selection that the marathon,
 * season, stream and video collection selections all reuse through Video fragments, and season
 * nodes reach it inside VideoCollectionNodeSelections as well. It has no arguments or nested
 * objects, so a change here alters what every one of those parents reads.
 */
package com.cybero.graphql.video.fragment.selections

import com.cybero.graphql.video.type.Datetime
import com.cybero.graphql.video.type.GraphQLBoolean
import com.cybero.graphql.video.type.GraphQLFloat
import com.cybero.graphql.video.type.GraphQLID
import com.cybero.graphql.video.type.GraphQLInt
import com.cybero.graphql.video.type.GraphQLString
import com.cybero.graphql.video.type.VideoType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

internal object VideoNodeSelections {
  /**
   * Only id is non-null; every other field is nullable, including auth, the Datetime launch and
   * expiration dates, and the VideoType type. Number fields differ by type: duration is a float,
   * while episodeNumber, seasonNumber and titleID are ints.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "auth",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "collectionID",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "collectionSlug",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "collectionTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "episodeNumber",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "expirationDate",
      type = Datetime.type
    ).build(),
    CompiledField.Builder(
      name = "launchDate",
      type = Datetime.type
    ).build(),
    CompiledField.Builder(
      name = "mediaID",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "poster",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "seasonNumber",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "titleID",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "tvRating",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = VideoType.type
    ).build()
  )
}
