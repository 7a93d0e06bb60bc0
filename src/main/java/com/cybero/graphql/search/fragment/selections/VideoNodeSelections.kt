/*
 * Lists the eighteen fields the Video node fragment selects, each with its GraphQL scalar or
 * custom type. Thirteen of them carry notNull(), and the other five are left nullable.
 */
package com.cybero.graphql.search.fragment.selections

import com.cybero.graphql.search.type.GraphQLBoolean
import com.cybero.graphql.search.type.GraphQLFloat
import com.cybero.graphql.search.type.GraphQLID
import com.cybero.graphql.search.type.GraphQLInt
import com.cybero.graphql.search.type.GraphQLString
import com.cybero.graphql.search.type.VideoType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

/**
 * Only episodeNumber, expirationDate, launchDate, mediaID and seasonNumber may be null.
 */
public object VideoNodeSelections {
  /**
   * _id is the only ID field, auth the only Boolean, duration the only Float, episodeNumber and
   * seasonNumber the two Ints, and type the only one using VideoType. The other twelve, including
   * the date fields expirationDate and launchDate, are plain Strings. No field is aliased, so each
   * value comes back in the response under its own name as key. A field marked notNull() is one
   * the response must not leave null.
   */
  public val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "_id",
          type = GraphQLID.type.notNull()
      ).
      build(),
      CompiledField.Builder(
          name = "auth",
          type = GraphQLBoolean.type.notNull()
      ).
      build(),
      CompiledField.Builder(
          name = "collectionID",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledField.Builder(
          name = "collectionSlug",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledField.Builder(
          name = "collectionTitle",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledField.Builder(
          name = "duration",
          type = GraphQLFloat.type.notNull()
      ).
      build(),
      CompiledField.Builder(
          name = "episodeNumber",
          type = GraphQLInt.type
      ).
      build(),
      CompiledField.Builder(
          name = "expirationDate",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "launchDate",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "mediaID",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "poster",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledField.Builder(
          name = "seasonNumber",
          type = GraphQLInt.type
      ).
      build(),
      CompiledField.Builder(
          name = "slug",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledField.Builder(
          name = "titleID",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledField.Builder(
          name = "tvRating",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledField.Builder(
          name = "type",
          type = VideoType.type.notNull()
      ).
      build()
  )
}
