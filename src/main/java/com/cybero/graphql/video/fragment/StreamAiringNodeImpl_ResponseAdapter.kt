/*
 * Converts StreamAiringNode to and from JSON, sending each name by its index in RESPONSE_NAMES to
 * the matching nullable scalar adapter. date and startTime pass through NullableAnyAdapter
 * untouched, so they carry whatever value the JSON held.
 */
package com.cybero.graphql.video.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the StreamAiringNode fragment fields as one flat JSON object.
 */
object StreamAiringNodeImpl_ResponseAdapter {
  object StreamAiringNode : Adapter<com.cybero.graphql.video.fragment.StreamAiringNode> {
    /**
     * Position in this list is the branch number in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "date",
        "description",
        "duration",
        "isReplay",
        "label",
        "startTime",
        "title"
    )

    /**
     * Starts with every field null and fills only those present, in any order. For
     * {"title":"A","duration":30.5}, selectName gives index 6 and then 2, so title is "A",
     * duration is 30.5 and the other five fields stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.video.fragment.StreamAiringNode {
      // date and startTime keep whatever JSON value arrives; no date conversion happens here.
      var date: Any? = null
      var description: String? = null
      var duration: Double? = null
      var isReplay: Boolean? = null
      var label: String? = null
      var startTime: Any? = null
      var title: String? = null
      // The loop ends once selectName returns no index from 0 to 6. A name seen twice keeps its
      // last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // duration is read as a Double, so an integer such as 30 arrives as 30.0.
          2 -> duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // isReplay stays null when absent, which is distinct from false.
          3 -> isReplay = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> startTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // None of the fields is required, so no !! check runs before construction.
      return com.cybero.graphql.video.fragment.StreamAiringNode(
        date = date,
        description = description,
        duration = duration,
        isReplay = isReplay,
        label = label,
        startTime = startTime,
        title = title
      )
    }

    /**
     * Writes all seven pairs in RESPONSE_NAMES order, nulls included, into an object the caller
     * has already begun.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.cybero.graphql.video.fragment.StreamAiringNode) {
      writer.name("date")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("duration")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("isReplay")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isReplay)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("startTime")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startTime)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
