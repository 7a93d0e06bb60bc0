/*
 * Defines a GraphQL query that fetches one live stream, chosen by an optional slug, along with its
 * attached video. serializeVariables hands the slug to the variables adapter, and the response
 * adapter builds Data, LiveStream and Video from the reply. Because this is a data class, two
 * queries are equal only when their slug values match.
 */
package com.cybero.graphql.video

import com.cybero.graphql.video.adapter.GetLiveStreamQuery_ResponseAdapter
import com.cybero.graphql.video.adapter.GetLiveStreamQuery_VariablesAdapter
import com.cybero.graphql.video.fragment.VideoNode
import com.cybero.graphql.video.selections.GetLiveStreamQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * With the default Optional.Absent the variable is left out, so the server uses the document's
 * default, "live-stream". Optional.Present(null) sends an explicit null, which the declared
 * String! type does not accept.
 */
data class GetLiveStreamQuery(
    val slug: Optional<String?> = Optional.Absent,
) : Query<GetLiveStreamQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = GetLiveStreamQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.cybero.graphql.video.type.Query.type
    )
        .selections(GetLiveStreamQuerySelections.root)
        .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writing the slug variable is handed off entirely to GetLiveStreamQuery_VariablesAdapter.
        GetLiveStreamQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val liveStream: LiveStream?,
    ) : Query.Data

    /**
     * Only slug and title are non-null, so a stream without a video, posters or chat still parses.
     */
    data class LiveStream(
        val chatID: String?,
        val description: String?,
        val listPoster: String?,
        val poster: String?,
        val slug: String,
        val title: String,
        val video: Video?,
    )

    data class Video(
        val __typename: String,
        val videoNode: VideoNode,
    )

    companion object {
        /**
         * $slug is declared String! with a default value, and VideoNode is the only fragment this
         * document needs.
         */
        const val OPERATION_DOCUMENT: String =
            "query GetLiveStream(${'$'}slug: String! = \"live-stream\" ) { liveStream(slug: ${'$'}slug) { chatID description listPoster poster slug title video { __typename ...VideoNode } } }  fragment VideoNode on Video { id auth collectionID collectionSlug collectionTitle description duration episodeNumber expirationDate launchDate mediaID poster seasonNumber slug title titleID tvRating type }"

        const val OPERATION_ID: String =
            "bdd8fa66aab45aa25fc88312170d652cb5588aa60ac43476c87e985f7bb05188"

        const val OPERATION_NAME: String = "GetLiveStream"
    }
}
