/*
 * Maps the twelve scalar fields of a LinearAiringNode between a JSON object and the data class, in
 * both directions. fromJson walks the object's keys with selectName against RESPONSE_NAMES, stores
 * each value through the matching nullable adapter and builds the class once the loop ends; toJson
 * writes the same keys back in list order. Neither method opens or closes the object, so the
 * caller must place the reader or writer inside it before the call.
 */
package com.cybero.graphql.video.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the LinearAiringNode fragment fields as one flat JSON object.
 */
object LinearAiringNodeImpl_ResponseAdapter {
  /**
   * Strings use NullableStringAdapter, Ints use NullableIntAdapter and the three Datetime fields
   * use NullableAnyAdapter. fromJson and toJson repeat the same pairing, so changing a field's
   * adapter means changing it in both.
   */
  object LinearAiringNode : Adapter<com.cybero.graphql.video.fragment.LinearAiringNode> {
    /**
     * Position in this list is the branch number in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "description",
        "endTime",
        "episodeNumber",
        "firstAiring",
        "seasonNumber",
        "seriesScarlettID",
        "seriesTitle",
        "seriesTitleID",
        "startTime",
        "title",
        "titleID",
        "tvRating"
    )

    /**
     * Each local starts null and is set only when its key appears. selectName returns the key's
     * index in RESPONSE_NAMES, so a seasonNumber key (index 4) lands in branch 4, and any other
     * result falls to else and ends the loop. A key sent twice keeps the last value read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.video.fragment.LinearAiringNode {
      var description: String? = null
      // The Datetime fields keep whatever JSON value arrives; no date conversion happens here.
      var endTime: Any? = null
      var episodeNumber: Int? = null
      var firstAiring: Any? = null
      var seasonNumber: Int? = null
      var seriesScarlettID: Int? = null
      var seriesTitle: String? = null
      var seriesTitleID: Int? = null
      var startTime: Any? = null
      var title: String? = null
      var titleID: Int? = null
      var tvRating: String? = null
      while (true) {
        // Branch numbers must stay in step with RESPONSE_NAMES: adding a field means inserting its
        // name in the list and renumbering every branch after it.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> endTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> episodeNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> firstAiring = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> seasonNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> seriesScarlettID = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> seriesTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> seriesTitleID = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> startTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          9 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> titleID = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> tvRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is nullable, so a missing key only leaves its field null.
      return com.cybero.graphql.video.fragment.LinearAiringNode(
        description = description,
        endTime = endTime,
        episodeNumber = episodeNumber,
        firstAiring = firstAiring,
        seasonNumber = seasonNumber,
        seriesScarlettID = seriesScarlettID,
        seriesTitle = seriesTitle,
        seriesTitleID = seriesTitleID,
        startTime = startTime,
        title = title,
        titleID = titleID,
        tvRating = tvRating
      )
    }

    /**
     * Writes all twelve keys in RESPONSE_NAMES order, including those whose value is null, which
     * go out as JSON null rather than being left out. No beginObject or endObject call is made
     * here, so the fields land in whatever object the caller has open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.cybero.graphql.video.fragment.LinearAiringNode) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("endTime")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.endTime)
      writer.name("episodeNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeNumber)
      writer.name("firstAiring")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.firstAiring)
      writer.name("seasonNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.seasonNumber)
      writer.name("seriesScarlettID")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.seriesScarlettID)
      writer.name("seriesTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.seriesTitle)
      writer.name("seriesTitleID")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.seriesTitleID)
      writer.name("startTime")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startTime)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("titleID")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.titleID)
      writer.name("tvRating")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tvRating)
    }
  }
}
