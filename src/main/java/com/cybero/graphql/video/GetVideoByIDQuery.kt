package com.cybero.graphql.video

import com.cybero.graphql.video.adapter.GetVideoByIDQuery_ResponseAdapter
import com.cybero.graphql.video.adapter.GetVideoByIDQuery_VariablesAdapter
import com.cybero.graphql.video.fragment.VideoNode
import com.cybero.graphql.video.selections.GetVideoByIDQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class GetVideoByIDQuery(
  val id: String,
) : Query<GetVideoByIDQuery.Data> {
  /**
   * Responses are read through the Data adapter. obj() here is unbuffered, so any rewinding of the
   * object must be set up by the adapters nested under it.
   */
  override fun adapter(): Adapter<Data> = GetVideoByIDQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetVideoByIDQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name =  "data", type =  com.cybero.graphql.video.type.Query.type)
      .selections(GetVideoByIDQuerySelections.root)
      .build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  data class Data(
    val video: Video?,
  ) : Query.Data

  data class Video(
    val __typename: String,
    val videoNode: VideoNode,
  )

  companion object {
    /**
     * id(), document() and name() all return these constants, so all three must be changed
     * together to keep describing one operation.
     */
    const val OPERATION_ID: String = "5f6eec67f42683c4a3c3f821863b55c59a036158a35d31b31e284c2344dd091c"

    const val OPERATION_NAME: String = "GetVideoByID"

    /**
     * The query reads __typename beside the VideoNode fragment. Video keeps __typename separately
     * and puts the fragment fields in videoNode.
     */
    const val OPERATION_DOCUMENT: String = "query GetVideoByID(\$id: String!) { video(id: \$id) { __typename ...VideoNode } }  fragment VideoNode on Video { id auth collectionID collectionSlug collectionTitle description duration episodeNumber expirationDate launchDate mediaID poster seasonNumber slug title titleID tvRating type }"
  }
}
