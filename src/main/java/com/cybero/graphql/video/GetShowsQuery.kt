/*
 * Defines the variable-free GraphQL query that asks for every show's poster, slug and title. The
 * client sends document() and writes no variables, then adapter() decodes the JSON into Data, then
 * Shows, then a list of Node. rootField() gives the selection tree rooted at the Query type.
 */
package com.cybero.graphql.video

import com.cybero.graphql.video.adapter.GetShowsQuery_ResponseAdapter
import com.cybero.graphql.video.selections.GetShowsQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetShowsQuery : Query<GetShowsQuery.Data> {
  /**
   * The query holds no state, so any two instances compare equal and hash the same, in step with
   * hashCode below.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation doesn't have variables
  }

  override fun adapter(): Adapter<Data> = GetShowsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.cybero.graphql.video.type.Query.type).selections(GetShowsQuerySelections.root).build()

  data class Data(
    val shows: Shows?,
  ) : Query.Data

  data class Shows(
    val nodes: List<Node?>?,
  )

  /**
   * slug and title are non-null, so the response adapter expects them in every returned node,
   * while listPoster may be absent. The list and each element can still be null.
   */
  data class Node(
    val listPoster: String?,
    val slug: String,
    val title: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "02cfa9d167f86218a82fcdb4f5045dc732e87509ddae6facf927d0fbf952f791"

    const val OPERATION_NAME: String = "GetShows"

    const val OPERATION_DOCUMENT: String =
        "query GetShows { shows { nodes { listPoster slug title } } }"
  }
}
