/*
 * Turns JSON into `GetLiveNotificationQuery` results and back. `Data` reads the one nullable
 * `liveNotification` key and hands that object to `LiveNotification`. `LiveNotification` reads
 * `__typename`, rewinds the reader and lets the `LiveNotificationNode` fragment adapter parse the
 * same object again. Writing mirrors this: `__typename` and the fragment's fields go into one JSON
 * object. The rewind depends on `LiveNotification` being wrapped with `obj(true)`, which buffers
 * the object so it can be read twice.
 */
package com.cybero.graphql.video.adapter

import com.cybero.graphql.video.GetLiveNotificationQuery
import com.cybero.graphql.video.fragment.LiveNotificationNodeImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetLiveNotificationQuery_ResponseAdapter {
  object Data : Adapter<GetLiveNotificationQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("liveNotification")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveNotificationQuery.Data {
      var _liveNotification: GetLiveNotificationQuery.LiveNotification? = null

      // `selectName` gives the index of the key within `RESPONSE_NAMES`. Any other result ends the
      // loop, so a missing key leaves the field null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // `obj(true)` buffers the nested object, which `LiveNotification.fromJson` needs for its
          // rewind. `nullable()` turns a JSON null into a Kotlin null.
          0 -> _liveNotification = LiveNotification.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetLiveNotificationQuery.Data(
        liveNotification = _liveNotification
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveNotificationQuery.Data
    ) {
      // The key is written even when the value is null, because the `nullable()` wrapper then
      // emits a JSON null.
      writer.name("liveNotification")
      LiveNotification.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.liveNotification)
    }
  }

  object LiveNotification : Adapter<GetLiveNotificationQuery.LiveNotification> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveNotificationQuery.LiveNotification {
      var _liveNotification_typename: String? = null
      // Only `__typename` is picked out here. The loop stops at the first result that is not 0,
      // and the fragment adapter reads every other field.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _liveNotification_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered object, so the fragment adapter sees all its fields,
      // including those this loop stepped over.
      reader.rewind()
      val _liveNotification_liveNotificationNode = LiveNotificationNodeImpl_ResponseAdapter.LiveNotificationNode.fromJson(reader, customScalarAdapters)

      return GetLiveNotificationQuery.LiveNotification(
          __typename = _liveNotification_typename!!,
          liveNotificationNode = _liveNotification_liveNotificationNode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveNotificationQuery.LiveNotification
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No `beginObject` is called here. The surrounding `obj` wrapper opens and closes the
      // object, so the fragment's fields land in the same object right after `__typename`.
      LiveNotificationNodeImpl_ResponseAdapter.LiveNotificationNode.toJson(writer,
          customScalarAdapters, value.liveNotificationNode)
    }
  }
}
