/*
 * Converts the marathon query's JSON response into nested GetMarathonQuery objects and back, with
 * one adapter object per level. Data reads "marathon", Marathon reads "video", Video reads
 * "collection" and Collection reads the "slug" string. Each fromJson loops over selectName and
 * hands the field's value to the next level's adapter. That adapter is wrapped by obj() for the
 * braces and by nullable() for JSON null, so reading and writing both run top-down through the
 * chain. The adapters keep no state beyond their constant name lists.
 */
package com.cybero.graphql.video.adapter

import com.cybero.graphql.video.GetMarathonQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "unused")
object GetMarathonQuery_ResponseAdapter {
  object Data : Adapter<GetMarathonQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, so it must match the branch
     * numbers in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("marathon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMarathonQuery.Data {
      // Stays null if the key is absent or its value is JSON null.
      var marathon: GetMarathonQuery.Marathon? = null
      // Any selectName result other than 0 ends the loop, so a field missing from the JSON leaves
      // the property null instead of raising an error here.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> marathon = Marathon.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"marathon":{"video":{"collection":{"slug":"abc"}}}} passes down all four
      // adapters and comes back as Data(Marathon(Video(Collection(slug = "abc")))); with "video":
      // null the chain stops at Marathon(video = null).
      return GetMarathonQuery.Data(
        marathon = marathon
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMarathonQuery.Data
    ) {
      // Only the name and value are written here; the surrounding object is opened by the caller,
      // which is the obj() wrapper at every inner level.
      writer.name("marathon")
      Marathon.obj().nullable().toJson(writer, customScalarAdapters, value.marathon)
    }
  }

  object Marathon : Adapter<GetMarathonQuery.Marathon> {
    val RESPONSE_NAMES: List<String> = listOf("video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMarathonQuery.Marathon {
      var video: GetMarathonQuery.Video? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> video = Video.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMarathonQuery.Marathon(
        video = video
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMarathonQuery.Marathon
    ) {
      writer.name("video")
      Video.obj().nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  object Video : Adapter<GetMarathonQuery.Video> {
    val RESPONSE_NAMES: List<String> = listOf("collection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMarathonQuery.Video {
      var collection: GetMarathonQuery.Collection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> collection = Collection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMarathonQuery.Video(
        collection = collection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMarathonQuery.Video
    ) {
      writer.name("collection")
      Collection.obj().nullable().toJson(writer, customScalarAdapters, value.collection)
    }
  }

  object Collection : Adapter<GetMarathonQuery.Collection> {
    val RESPONSE_NAMES: List<String> = listOf("slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMarathonQuery.Collection {
      var slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter turns a JSON null into a null slug rather than failing.
          0 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMarathonQuery.Collection(
        slug = slug
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMarathonQuery.Collection
    ) {
      writer.name("slug")
      // A null slug is written as JSON null, so the "slug" key is always present in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }
}
