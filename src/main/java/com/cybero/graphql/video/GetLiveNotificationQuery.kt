/*
 * Defines a GraphQL query, with no variables, that fetches the current live notification. Apollo's
 * runtime sends the text from document() or the value from id(), then turns the JSON reply into
 * Data through the response adapter. rootField() ties that reply to the Query type and its
 * selection set. The query holds no state, so every instance is equal to every other and they all
 * share one hash code. LiveNotification keeps the server's __typename beside the parsed
 * LiveNotificationNode fragment.
 */
package com.cybero.graphql.video

import com.cybero.graphql.video.adapter.GetLiveNotificationQuery_ResponseAdapter
import com.cybero.graphql.video.fragment.LiveNotificationNode
import com.cybero.graphql.video.selections.GetLiveNotificationQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetLiveNotificationQuery() : Query<GetLiveNotificationQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Equality depends only on the type because the class has no fields, so any two instances
     * describe the same request and caches keyed on the operation treat them as one.
     */
    override fun equals(other: Any?): Boolean = other is GetLiveNotificationQuery

    /**
     * Hashing the class object keeps hashCode consistent with equals, since equal instances always
     * produce the same value.
     */
    override fun hashCode(): Int = this::class.hashCode()

    /**
     * The response is read as an object through GetLiveNotificationQuery_ResponseAdapter.Data.
     */
    override fun adapter(): Adapter<Data> = GetLiveNotificationQuery_ResponseAdapter.Data.obj()

    /**
     * Describes the response tree under "data" for code that walks fields by selection rather than
     * by class.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.cybero.graphql.video.type.Query.type
    )
        .selections(GetLiveNotificationQuerySelections.root)
        .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This operation doesn't have variables
    }

    /**
     * liveNotification is nullable, so a reply where the server returns null for that field still
     * parses.
     */
    data class Data(
        val liveNotification: LiveNotification?,
    ) : Query.Data

    data class LiveNotification(
        val __typename: String,
        val liveNotificationNode: LiveNotificationNode,
    )

    companion object {
        /**
         * The text holds the query and every fragment it reaches. LiveNotificationNode needs
         * LiveShowNode, which in turn needs VideoCollectionNode, SeasonNode, StreamNode and
         * others, so leaving one out would leave a fragment reference unresolved. The first: 1000
         * and first: 200 arguments cap the lists the server returns.
         */
        const val OPERATION_DOCUMENT: String =
            "query GetLiveNotification { liveNotification { __typename ...LiveNotificationNode } }  fragment VideoNode on Video { id auth collectionID collectionSlug collectionTitle description duration episodeNumber expirationDate launchDate mediaID poster seasonNumber slug title titleID tvRating type }  fragment SeasonNode on Season { name number videos(sort: [\"episodeNumber\",\"launchDate:desc\"], first: 1000) { nodes { __typename ...VideoNode } } }  fragment VideoCollectionNode on VideoCollection { id description poster seasons(types: [CLIP,EPISODE], liveOnly: true) { nodes { __typename ...SeasonNode } } videos(first: 200, platforms: [ONLINE_EXCLUSIVE], sort: [\"launchDate:desc\"]) { nodes { __typename ...VideoNode } } slug title tvRating }  fragment LiveShowContactInfoNode on LiveShowContactInfo { email skype telephone }  fragment LiveShowLinkNode on LiveShowLink { url title }  fragment StreamAiringNode on StreamAiring { date description duration isReplay label startTime title }  fragment StreamNode on Stream { chatID description listPoster poster slug title video { __typename ...VideoNode } }  fragment LiveShowNode on LiveShow { archive { __typename ...VideoCollectionNode } contactInfo { __typename ...LiveShowContactInfoNode } blurb description isLive links { __typename ...LiveShowLinkNode } logo pip { __typename ...VideoNode } poster slug schedule { nodes { __typename ...StreamAiringNode } } stream { __typename ...StreamNode } title }  fragment LiveNotificationNode on LiveNotification { date description email isLive links { url title } liveShow { __typename ...LiveShowNode } pip { __typename ...VideoNode } startTime telephone title video { __typename ...VideoNode } }"

        /**
         * Returned from id() as this operation's identifier.
         */
        const val OPERATION_ID: String =
            "f7b72d23f4c45bb6cfe8712025e1a9771c5fa77f691c4b073692611a859954d4"

        const val OPERATION_NAME: String = "GetLiveNotification"
    }
}
