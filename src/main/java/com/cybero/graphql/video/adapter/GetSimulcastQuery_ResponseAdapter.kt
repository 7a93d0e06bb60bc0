/*
 * Reads and writes the JSON response of the simulcast query. Data takes the optional "simulcast"
 * object. Simulcast reads that object's "__typename" first, then rewinds so the StreamNode
 * fragment adapter can read the same object, and the result pairs the type name with the fragment
 * data.
 */
package com.cybero.graphql.video.adapter

import com.cybero.graphql.video.GetSimulcastQuery
import com.cybero.graphql.video.fragment.StreamNodeImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetSimulcastQuery_ResponseAdapter {

  object Data : Adapter<GetSimulcastQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("simulcast")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSimulcastQuery.Data {
      var _simulcast: GetSimulcastQuery.Simulcast? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the simulcast object so the rewind in Simulcast.fromJson can replay
          // it; a null or missing "simulcast" yields null.
          0 -> _simulcast = Simulcast.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSimulcastQuery.Data(
        simulcast = _simulcast
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSimulcastQuery.Data) {
      writer.name("simulcast")
      Simulcast.obj(true).nullable().toJson(writer, customScalarAdapters, value.simulcast)
    }
  }

  object Simulcast : Adapter<GetSimulcastQuery.Simulcast> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSimulcastQuery.Simulcast {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // StreamNode's fields come from this second pass over the buffered object; the first pass
      // kept only __typename.
      val _streamNode = StreamNodeImpl_ResponseAdapter.StreamNode.fromJson(reader, customScalarAdapters)

      // A simulcast object without "__typename" makes the !! throw a NullPointerException.
      return GetSimulcastQuery.Simulcast(
        __typename = __typename!!,

        streamNode = _streamNode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSimulcastQuery.Simulcast) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object after __typename, so the output stays
      // one flat JSON object, matching the single object fromJson reads twice.
      StreamNodeImpl_ResponseAdapter.StreamNode.toJson(writer, customScalarAdapters, value.streamNode)
    }
  }
}
