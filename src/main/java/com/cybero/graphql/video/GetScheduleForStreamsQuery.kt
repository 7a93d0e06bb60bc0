/*
 * Defines a GraphQL query that fetches the stream schedule for a number of days and returns each
 * airing with the StreamAiringNode fragment fields. The query object holds the optional days
 * variable. serializeVariables passes it to the variables adapter, adapter() provides the parser
 * that builds Data from a response, and rootField() attaches the generated selections to the Query
 * type. document(), id() and name() return the companion constants.
 */
package com.cybero.graphql.video

import com.cybero.graphql.video.adapter.GetScheduleForStreamsQuery_ResponseAdapter
import com.cybero.graphql.video.adapter.GetScheduleForStreamsQuery_VariablesAdapter
import com.cybero.graphql.video.fragment.StreamAiringNode
import com.cybero.graphql.video.selections.GetScheduleForStreamsQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The document gives days a default of 7, which GraphQL applies when the variable is not sent.
 */
data class GetScheduleForStreamsQuery(
  val days: Optional<Int?> = Optional.Absent
) : Query<GetScheduleForStreamsQuery.Data> {
  /**
   * streamSchedule, its nodes list and each list element can all be null, so callers must check
   * every level.
   */
  data class Data(
    val streamSchedule: StreamSchedule?
  ) : Query.Data

  data class StreamSchedule(
    val nodes: List<Node?>?
  )

  /**
   * __typename is kept next to the fragment data because the document selects it before spreading
   * StreamAiringNode.
   */
  data class Node(
    val __typename: String,
    val streamAiringNode: StreamAiringNode
  )

  companion object {
    const val OPERATION_ID: String =
        "68b864fc6e294b7f8dc9fa502adf1734bc18d95cfebf5acab826cd9e0fabf289"

    /**
     * after is fixed to null in the text, so this query never passes a cursor and only days can
     * vary.
     */
    const val OPERATION_DOCUMENT: String =
        "query GetScheduleForStreamsQuery(${'$'}days: Int = 7 ) { streamSchedule(after: null, days: ${'$'}days) { nodes { __typename ...StreamAiringNode } } }  fragment StreamAiringNode on StreamAiring { date description duration isReplay label startTime title }"

    const val OPERATION_NAME: String = "GetScheduleForStreamsQuery"

  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetScheduleForStreamsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetScheduleForStreamsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.cybero.graphql.video.type.Query.type).selections(GetScheduleForStreamsQuerySelections.root).build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME
}
