/*
 * Converts a GraphQL LiveShowNode fragment into a LiveShow model. Nested fragments for the archive
 * collection, contact info, picture-in-picture video and stream go to decoder instances shared
 * through the companion object. The schedule and link lists are built by the private helpers.
 * Every nested field is optional: a null at any step of a safe-call chain leaves that field null
 * instead of throwing.
 */
package com.cybero.streams.data.decoders

import com.cybero.common.data.Link
import com.cybero.graphql.video.fragment.LiveShowNode
import com.cybero.schedule.data.StreamAiring
import com.cybero.schedule.data.decoders.StreamAiringDecoder
import com.cybero.streams.data.LiveShow
import com.cybero.videos.data.decoders.VideoCollectionDecoder
import com.cybero.videos.data.decoders.VideoDecoder

class LiveShowDecoder {

    fun decode(p_value: LiveShowNode): LiveShow {
        // The two bare null arguments fill the constructor parameters at those positions. Kotlin
        // accepts them after named arguments only because each one sits in its declared slot.
        return LiveShow(
            archive = p_value.archive?.videoCollectionNode?.run { COLLECTION_DECODER.decode(this) },
            null,
            blurb = p_value.blurb,
            contactInfo = p_value.contactInfo?.liveShowContactInfoNode?.run { CONTACT_DECODER.decode(this) },
            description = p_value.description,
            null,
            isLive = p_value.isLive ?: false,
            links = p_value.links?.run { decodeLinks(this) },
            logo = p_value.logo,
            pip = p_value.pip?.videoNode?.run { VIDEO_DECODER.decode(this) },
            poster = p_value.poster,
            schedule = p_value.schedule?.run { decodeSchedule(this) },
            slug = p_value.slug,
            stream = p_value.stream?.streamNode?.run { STREAM_DECODER.decode(this) },
            title = p_value.title
        )
    }

    /**
     * Returns null when the schedule has no nodes list, and an empty list when the list is empty.
     * Null entries are skipped, so nodes [a, null, b] give two airings in their original order.
     */
    private fun decodeSchedule(p_schedule: LiveShowNode.Schedule): ArrayList<StreamAiring>? {
        return p_schedule.nodes?.let { nodes ->
            ArrayList<StreamAiring>().also {
                nodes.forEach { node ->
                    node?.let { s -> it.add(AIRING_DECODER.decode(s.streamAiringNode)) }
                }
            }
        }
    }

    /**
     * Entries that are null or have no liveShowLinkNode are dropped, so the result can be empty
     * but is never null. It is only called when the show's links are non-null.
     */
    private fun decodeLinks(p_links: List<LiveShowNode.Link?>): ArrayList<Link> {
        return ArrayList<Link>().also {
            p_links.forEach { l ->
                l?.liveShowLinkNode?.let { n ->
                    it.add(Link(n.title, n.url))
                }
            }
        }
    }

    /**
     * Each decoder is created once and shared by every LiveShowDecoder instance.
     */
    private companion object {
        private val AIRING_DECODER = StreamAiringDecoder()
        private val COLLECTION_DECODER = VideoCollectionDecoder()
        private val CONTACT_DECODER = LiveShowContactInfoDecoder()
        private val STREAM_DECODER = LiveStreamDecoder()
        private val VIDEO_DECODER = VideoDecoder()
    }

}
