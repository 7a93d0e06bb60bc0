/*
 * Holds a live show's data as an Apollo GraphQL fragment result. Only slug and title are non-null.
 * Each nested object pairs its __typename with the data of another fragment type.
 */
package com.cybero.graphql.video.fragment

import com.apollographql.apollo3.api.Fragment

data class LiveShowNode(
    val archive: Archive?,
    val contactInfo: ContactInfo?,
    val blurb: String?,
    val description: String?,
    val isLive: Boolean?,
    val links: List<Link?>?,
    val logo: String?,
    val pip: Pip?,
    val poster: String?,
    val slug: String,
    val schedule: Schedule?,
    val stream: Stream?,
    val title: String
) : Fragment.Data {
    data class Archive(
        val __typename: String,
        val videoCollectionNode: VideoCollectionNode
    )

    data class ContactInfo(
        val __typename: String,
        val liveShowContactInfoNode: LiveShowContactInfoNode
    )

    data class Link(
        val __typename: String,
        val liveShowLinkNode: LiveShowLinkNode
    )

    data class Pip(
        val __typename: String,
        val videoNode: VideoNode
    )

    data class Node(
        val __typename: String,
        val streamAiringNode: StreamAiringNode
    )

    /**
     * Both the list and each of its entries may be null, so callers must check at two levels
     * before reading a StreamAiringNode.
     */
    data class Schedule(
        val nodes: List<Node?>?
    )

    data class Stream(
        val __typename: String,
        val streamNode: StreamNode
    )
}
