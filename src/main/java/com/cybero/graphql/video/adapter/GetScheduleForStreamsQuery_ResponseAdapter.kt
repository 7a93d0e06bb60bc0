/*
 * Reads and writes the stream-schedule query response: Data holds "streamSchedule", which holds a
 * nullable list of Node entries. Each Node is read through obj(true), so the buffered object can
 * be read twice. The first pass reads __typename, and after reader.rewind()
 * StreamAiringNodeImpl_ResponseAdapter.StreamAiringNode reads the fragment's fields. Writing runs
 * down the same path and emits __typename before the fragment's fields.
 */
package com.cybero.graphql.video.adapter

import com.cybero.graphql.video.GetScheduleForStreamsQuery
import com.cybero.graphql.video.fragment.StreamAiringNodeImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "unused")
object GetScheduleForStreamsQuery_ResponseAdapter {
  object Data : Adapter<GetScheduleForStreamsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("streamSchedule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetScheduleForStreamsQuery.Data {
      var streamSchedule: GetScheduleForStreamsQuery.StreamSchedule? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent key and a JSON null both leave streamSchedule null.
          0 -> streamSchedule =
              StreamSchedule.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetScheduleForStreamsQuery.Data(
        streamSchedule = streamSchedule
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetScheduleForStreamsQuery.Data
    ) {
      writer.name("streamSchedule")
      StreamSchedule.obj().nullable().toJson(writer, customScalarAdapters, value.streamSchedule)
    }
  }

  object StreamSchedule : Adapter<GetScheduleForStreamsQuery.StreamSchedule> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetScheduleForStreamsQuery.StreamSchedule {
      var nodes: List<GetScheduleForStreamsQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable() allows "nodes": null and the inner one allows null elements, so
          // [{...}, null] yields a two-element list whose second entry is null. obj(true) buffers
          // each element so the rewind in Node.fromJson can replay it.
          0 -> nodes = Node.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetScheduleForStreamsQuery.StreamSchedule(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetScheduleForStreamsQuery.StreamSchedule
    ) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<GetScheduleForStreamsQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetScheduleForStreamsQuery.Node {
      // Read separately from the fragment because Node stores the type name as its own property.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without this rewind, the fragment adapter would start after the fields the loop above
      // already consumed.
      reader.rewind()
      val streamAiringNode = StreamAiringNodeImpl_ResponseAdapter.StreamAiringNode.fromJson(reader,
              customScalarAdapters)

      // A missing __typename makes !! throw a NullPointerException out of fromJson.
      return GetScheduleForStreamsQuery.Node(
        __typename = __typename!!,
        streamAiringNode = streamAiringNode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetScheduleForStreamsQuery.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written to the same writer immediately after __typename.
      StreamAiringNodeImpl_ResponseAdapter.StreamAiringNode.toJson(writer, customScalarAdapters, value.streamAiringNode)
    }
  }
}
