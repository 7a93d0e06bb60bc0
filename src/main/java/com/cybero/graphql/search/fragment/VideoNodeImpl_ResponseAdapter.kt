/*
 * Converts between Apollo's JSON reader and writer and the VideoNode fragment, one flat object of
 * eighteen fields. fromJson matches each key against RESPONSE_NAMES by position and keeps values
 * in local nullable variables. It then builds VideoNode, insisting on thirteen required fields.
 * toJson writes all eighteen fields back in a fixed order. Neither method opens or closes the JSON
 * object, so the caller must have begun it; in the shown code Videos.Node does this after reading
 * __typename from the same object and rewinding.
 */
package com.cybero.graphql.search.fragment

import com.cybero.graphql.search.type.VideoType
import com.cybero.graphql.search.type.adapter.VideoType_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object VideoNodeImpl_ResponseAdapter {
  /**
   * Stateless singleton adapter; Videos.Node delegates to it after a rewind, so it reads an object
   * whose keys have already been scanned once for __typename.
   */
  object VideoNode : Adapter<com.cybero.graphql.search.fragment.VideoNode> {
    /**
     * The position in this list is the number selectName returns and the `when` in fromJson
     * branches on, so reordering or inserting a name means renumbering every branch to match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "_id",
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

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.search.fragment.VideoNode {
      // Each variable starts null, so a required field still null after the loop shows that its
      // key never appeared; a key seen twice keeps its last value.
      var __id: String? = null
      var auth: Boolean? = null
      var collectionID: String? = null
      var collectionSlug: String? = null
      var collectionTitle: String? = null
      var description: String? = null
      var duration: Double? = null
      var episodeNumber: Int? = null
      var expirationDate: String? = null
      var launchDate: String? = null
      var mediaID: String? = null
      var poster: String? = null
      var seasonNumber: Int? = null
      var slug: String? = null
      var title: String? = null
      var titleID: String? = null
      var tvRating: String? = null
      var type: VideoType? = null
      // Reads keys until selectName yields a number that no branch handles, which ends the loop;
      // closing the object is left to the caller.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> auth = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> collectionID = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> collectionSlug = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> collectionTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> duration = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // The five fields read with nullable adapters (episodeNumber, expirationDate,
          // launchDate, mediaID, seasonNumber) may be JSON null or missing and then simply stay
          // null.
          7 -> episodeNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> expirationDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> launchDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> mediaID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> poster = StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> seasonNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          13 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          14 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          15 -> titleID = StringAdapter.fromJson(reader, customScalarAdapters)
          16 -> tvRating = StringAdapter.fromJson(reader, customScalarAdapters)
          17 -> type = VideoType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each `!!` throws NullPointerException when its key was absent, so an object lacking, for
      // example, "slug" fails the whole read rather than giving a partial VideoNode; the five
      // nullable fields pass through unchanged.
      return com.cybero.graphql.search.fragment.VideoNode(
        _id = __id!!,
        auth = auth!!,
        collectionID = collectionID!!,
        collectionSlug = collectionSlug!!,
        collectionTitle = collectionTitle!!,
        description = description!!,
        duration = duration!!,
        episodeNumber = episodeNumber,
        expirationDate = expirationDate,
        launchDate = launchDate,
        mediaID = mediaID,
        poster = poster!!,
        seasonNumber = seasonNumber,
        slug = slug!!,
        title = title!!,
        titleID = titleID!!,
        tvRating = tvRating!!,
        type = type!!
      )
    }

    /**
     * Writes name/value pairs in RESPONSE_NAMES order into an object the caller has already begun;
     * Videos.Node writes __typename first and then calls this, so both land in one object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.cybero.graphql.search.fragment.VideoNode
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("auth")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.auth)
      writer.name("collectionID")
      StringAdapter.toJson(writer, customScalarAdapters, value.collectionID)
      writer.name("collectionSlug")
      StringAdapter.toJson(writer, customScalarAdapters, value.collectionSlug)
      writer.name("collectionTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.collectionTitle)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("duration")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("episodeNumber")
      // Nullable adapters write a null value as an explicit JSON null rather than omitting it, so
      // every one of the eighteen keys appears in the output.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeNumber)
      writer.name("expirationDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.expirationDate)
      writer.name("launchDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.launchDate)
      writer.name("mediaID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mediaID)
      writer.name("poster")
      StringAdapter.toJson(writer, customScalarAdapters, value.poster)
      writer.name("seasonNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.seasonNumber)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("titleID")
      StringAdapter.toJson(writer, customScalarAdapters, value.titleID)
      writer.name("tvRating")
      StringAdapter.toJson(writer, customScalarAdapters, value.tvRating)
      writer.name("type")
      VideoType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
