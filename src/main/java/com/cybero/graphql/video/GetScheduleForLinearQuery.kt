/*
 * Defines a GraphQL query that asks the linear listing for its first `days` entries. Each entry
 * has start and end times and a schedule of airings, whose fields come from the LinearAiringNode
 * fragment. The variables adapter writes days, and the response adapter builds Data, Linear, Node,
 * Schedule and Node1 from the reply. Both lists and their elements are nullable, so callers must
 * skip null entries as well as null lists.
 */
package com.cybero.graphql.video

import com.cybero.graphql.video.adapter.GetScheduleForLinearQuery_ResponseAdapter
import com.cybero.graphql.video.adapter.GetScheduleForLinearQuery_VariablesAdapter
import com.cybero.graphql.video.fragment.LinearAiringNode
import com.cybero.graphql.video.selections.GetScheduleForLinearQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class GetScheduleForLinearQuery(
  val days: Int
) : Query<GetScheduleForLinearQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Writes days as $days; the document passes it as first, with after fixed to null, so the
    // listing is always read from its start.
    GetScheduleForLinearQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetScheduleForLinearQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.cybero.graphql.video.type.Query.type)
      .selections(selections = GetScheduleForLinearQuerySelections.root).build()

  data class Data(
    val linear: Linear?
  ) : Query.Data

  data class Linear(
    val nodes: List<Node?>?
  )

  /**
   * endTime and startTime are typed Any?, so callers must cast or convert them before use.
   */
  data class Node(
    val endTime: Any?,
    val startTime: Any?,
    val schedule: Schedule?
  )

  /**
   * Node1 is a separate class from Node because it holds the inner schedule nodes, which have a
   * different shape.
   */
  data class Schedule(
    val nodes: List<Node1?>?
  )

  /**
   * __typename is non-null because the query always selects it; linearAiringNode holds the
   * fragment's fields, read from the same JSON object.
   */
  data class Node1(
    val __typename: String,
    val linearAiringNode: LinearAiringNode
  )

  companion object {
    const val OPERATION_ID: String =
        "69141eec9f9e6c0c8ad5a18f02cbab71d1df3b157d575e28c7eb43b7402ed5d8"

    const val OPERATION_NAME: String = "GetScheduleForLinearQuery"

    /**
     * The fragment definition is appended after the query, so any change to the fragment's fields
     * must also change this text and the LinearAiringNode class.
     */
    const val OPERATION_DOCUMENT: String =
        "query GetScheduleForLinearQuery(${'$'}days: Int!) { linear(after: null, first: ${'$'}days) { nodes { endTime startTime schedule { nodes { __typename ...LinearAiringNode } } } } }  fragment LinearAiringNode on LinearAiring { description endTime episodeNumber firstAiring seasonNumber seriesScarlettID seriesTitle seriesTitleID startTime title titleID tvRating }"
  }
}
