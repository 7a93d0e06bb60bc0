/*
 * Converts the VideoNode fragment between its JSON form and its Kotlin data object through the
 * Apollo Kotlin adapter API. fromJson walks the keys of the current JSON object and matches each
 * one against RESPONSE_NAMES by position. It decodes each value with a scalar adapter and builds
 * the object once the keys run out. toJson writes the same eighteen keys back in list order.
 * Neither method begins or ends a JSON object, so both work inside an object the caller has
 * already opened.
 */
package com.cybero.graphql.video.fragment

import com.cybero.graphql.video.type.VideoType
import com.cybero.graphql.video.type.adapter.VideoType_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object VideoNodeImpl_ResponseAdapter {

  object VideoNode : Adapter<com.cybero.graphql.video.fragment.VideoNode> {
    /**
     * The positions of these key names are the branch numbers in fromJson: "titleID" sits at index
     * 15, so branch 15 fills titleID. Inserting or reordering a name here without renumbering
     * every branch after it would send values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "auth",
        "collectionID",
        "collectionSlug",
        "collectionTitle",
        "description",
        "duration",
        "episodeNumber",
        "expirationDate",
        "launchDate",
        "mediaID",
        "poster",
        "seasonNumber",
        "slug",
        "title",
        "titleID",
        "tvRating",
        "type"
    )

    /**
     * For the input {"slug":"s1","id":"v1"}, selectName yields 13 and then 0, which gives slug
     * "s1", id "v1" and every other property null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.video.fragment.VideoNode {
      // Every field starts as null, so a key missing from the JSON leaves its property null; only
      // id is later forced to be non-null.
      var id: String? = null
      var auth: Boolean? = null
      var collectionID: String? = null
      var collectionSlug: String? = null
      var collectionTitle: String? = null
      var description: String? = null
      var duration: Double? = null
      var episodeNumber: Int? = null
      var expirationDate: Any? = null
      var launchDate: Any? = null
      var mediaID: String? = null
      var poster: String? = null
      var seasonNumber: Int? = null
      var slug: String? = null
      var title: String? = null
      var titleID: Int? = null
      var tvRating: String? = null
      var type: VideoType? = null
      // Keys may arrive in any order because they are matched by name, and a key repeated in the
      // input overwrites the earlier value. Any result from selectName outside 0..17 ends the
      // loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> auth = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> collectionID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> collectionSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> collectionTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> episodeNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Both date fields use NullableAnyAdapter, so they hold whatever JSON value arrives,
          // such as a string, number, map or list, rather than a parsed date.
          8 -> expirationDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          9 -> launchDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          10 -> mediaID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> poster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> seasonNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          13 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> titleID = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          16 -> tvRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() wraps the VideoType enum adapter, so a JSON null yields a null type instead
          // of reaching the enum decoder.
          17 -> type = VideoType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is the only value read with the non-null StringAdapter, and id!! throws when no id key
      // was read, so a payload without id cannot produce a VideoNode.
      return com.cybero.graphql.video.fragment.VideoNode(
        id = id!!,
        auth = auth,
        collectionID = collectionID,
        collectionSlug = collectionSlug,
        collectionTitle = collectionTitle,
        description = description,
        duration = duration,
        episodeNumber = episodeNumber,
        expirationDate = expirationDate,
        launchDate = launchDate,
        mediaID = mediaID,
        poster = poster,
        seasonNumber = seasonNumber,
        slug = slug,
        title = title,
        titleID = titleID,
        tvRating = tvRating,
        type = type
      )
    }

    /**
     * Emits each property as a name followed by its value, in RESPONSE_NAMES order. Null
     * properties are written as JSON null rather than left out, so every key is present when the
     * output is read back through fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.cybero.graphql.video.fragment.VideoNode) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("auth")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.auth)
      writer.name("collectionID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.collectionID)
      writer.name("collectionSlug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.collectionSlug)
      writer.name("collectionTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.collectionTitle)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("duration")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("episodeNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeNumber)
      writer.name("expirationDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expirationDate)
      writer.name("launchDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.launchDate)
      writer.name("mediaID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mediaID)
      writer.name("poster")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.poster)
      writer.name("seasonNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.seasonNumber)
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("titleID")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.titleID)
      writer.name("tvRating")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tvRating)
      writer.name("type")
      VideoType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    }
  }
}
