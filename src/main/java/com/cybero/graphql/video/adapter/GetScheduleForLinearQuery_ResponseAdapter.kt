/*
 * Reads and writes the linear-schedule query response. Data holds "linear", Linear holds a list of
 * Node entries, and each Node has untyped endTime and startTime plus a Schedule holding a list of
 * Node1 entries. Node1 joins in the fragment: after reading __typename it rewinds the reader and
 * passes the same object to LinearAiringNodeImpl_ResponseAdapter.LinearAiringNode, so one JSON
 * object yields both the type name and the fragment data. That rewind depends on Schedule reading
 * each Node1 through obj(true), which buffers the object first. Writing follows the same path,
 * with each level's fields in the order of its RESPONSE_NAMES list.
 */
package com.cybero.graphql.video.adapter

import com.cybero.graphql.video.GetScheduleForLinearQuery
import com.cybero.graphql.video.fragment.LinearAiringNodeImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "unused")
object GetScheduleForLinearQuery_ResponseAdapter {
  object Data : Adapter<GetScheduleForLinearQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("linear")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetScheduleForLinearQuery.Data {
      var linear: GetScheduleForLinearQuery.Linear? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> linear = Linear.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetScheduleForLinearQuery.Data(
        linear = linear
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetScheduleForLinearQuery.Data
    ) {
      writer.name("linear")
      Linear.obj().nullable().toJson(writer, customScalarAdapters, value.linear)
    }
  }

  object Linear : Adapter<GetScheduleForLinearQuery.Linear> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetScheduleForLinearQuery.Linear {
      var nodes: List<GetScheduleForLinearQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable() allows "nodes": null and the inner one allows null elements; for
          // example "nodes": [null, {...}] gives a two-element list whose first entry is null.
          // Plain obj() is enough here because Node never rewinds.
          0 -> nodes = Node.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetScheduleForLinearQuery.Linear(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetScheduleForLinearQuery.Linear
    ) {
      writer.name("nodes")
      Node.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<GetScheduleForLinearQuery.Node> {
    /**
     * Indexes 0, 1 and 2 select the branches in fromJson, so reordering this list without the
     * branches would store values in the wrong properties.
     */
    val RESPONSE_NAMES: List<String> = listOf("endTime", "startTime", "schedule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetScheduleForLinearQuery.Node {
      // NullableAnyAdapter keeps the raw JSON value (string, number, boolean, map, list or null)
      // unconverted, so users of Node must interpret endTime and startTime themselves.
      var endTime: Any? = null
      var startTime: Any? = null
      var schedule: GetScheduleForLinearQuery.Schedule? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> endTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> startTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> schedule = Schedule.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetScheduleForLinearQuery.Node(
        endTime = endTime,
        startTime = startTime,
        schedule = schedule
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetScheduleForLinearQuery.Node
    ) {
      // The three fields are written in the same order as RESPONSE_NAMES.
      writer.name("endTime")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.endTime)
      writer.name("startTime")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startTime)
      writer.name("schedule")
      Schedule.obj().nullable().toJson(writer, customScalarAdapters, value.schedule)
    }
  }

  object Schedule : Adapter<GetScheduleForLinearQuery.Schedule> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetScheduleForLinearQuery.Schedule {
      var nodes: List<GetScheduleForLinearQuery.Node1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element in memory so the rewind in Node1.fromJson can replay
          // the same object.
          0 -> nodes = Node1.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetScheduleForLinearQuery.Schedule(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetScheduleForLinearQuery.Schedule
    ) {
      writer.name("nodes")
      Node1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node1 : Adapter<GetScheduleForLinearQuery.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetScheduleForLinearQuery.Node1 {
      // Only __typename is collected in this loop; the rest of the object is read by the fragment
      // adapter after the rewind.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns to the start of the buffered object so the fragment adapter sees every field,
      // including any that the loop above passed over.
      reader.rewind()
      val linearAiringNode = LinearAiringNodeImpl_ResponseAdapter.LinearAiringNode.fromJson(reader,
              customScalarAdapters)

      // If the object carried no __typename, !! throws a NullPointerException, which propagates
      // out of fromJson.
      return GetScheduleForLinearQuery.Node1(
        __typename = __typename!!,
        linearAiringNode = linearAiringNode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetScheduleForLinearQuery.Node1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's output goes to the same writer right after __typename, mirroring how
      // fromJson read both from one object.
      LinearAiringNodeImpl_ResponseAdapter.LinearAiringNode.toJson(writer, customScalarAdapters, value.linearAiringNode)
    }
  }
}
