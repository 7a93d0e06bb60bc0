/*
 * Converts the GetStreamQuery response between JSON and Kotlin objects. Data handles the top-level
 * "stream" field and passes each stream object to Stream. Stream reads __typename, rewinds, and
 * hands the same object to the StreamNode fragment adapter. Writing follows the same path, so the
 * fragment's fields end up beside __typename in one JSON object.
 */
package com.cybero.graphql.video.adapter

import com.cybero.graphql.video.GetStreamQuery
import com.cybero.graphql.video.fragment.StreamNodeImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetStreamQuery_ResponseAdapter {

  object Data : Adapter<GetStreamQuery.Data> {
    /**
     * The position in this list is the index selectName returns, so "stream" maps to branch 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStreamQuery.Data {
      var _stream: GetStreamQuery.Stream? = null
      // If no stream key is read, _stream stays null and Data gets a null stream, the same as for
      // a JSON null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the stream object so Stream.fromJson can rewind it and read it
          // again for the StreamNode fragment.
          0 -> _stream = Stream.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetStreamQuery.Data(
        stream = _stream
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStreamQuery.Data) {
      writer.name("stream")
      // nullable() writes a JSON null when value.stream is null.
      Stream.obj(true).nullable().toJson(writer, customScalarAdapters, value.stream)
    }
  }

  object Stream : Adapter<GetStreamQuery.Stream> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStreamQuery.Stream {
      // This stays null if the object has no __typename, and the !! below then throws.
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // This reads from the start of the object, so both passes depend on the buffering that Data
      // set up.
      val _streamNode = StreamNodeImpl_ResponseAdapter.StreamNode.fromJson(reader, customScalarAdapters)

      return GetStreamQuery.Stream(
        __typename = __typename!!,

        streamNode = _streamNode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStreamQuery.Stream) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same object as __typename, not as a nested object.
      StreamNodeImpl_ResponseAdapter.StreamNode.toJson(writer, customScalarAdapters, value.streamNode)
    }
  }
}
