/*
 * Builds a LiveNotification from its fragment. Dates go to a DateDecoder, the nested live show to
 * a LiveShowDecoder, and the pip and main videos to a VideoDecoder. The contact fields and isLive
 * are copied as they come. The three decoders sit in a private companion, so every instance shares
 * them.
 */
package com.cybero.streams.data.decoders

import com.cybero.common.data.Link
import com.cybero.common.data.decoders.DateDecoder
import com.cybero.graphql.video.fragment.LiveNotificationNode
import com.cybero.streams.data.LiveNotification
import com.cybero.videos.data.decoders.VideoDecoder

class LiveNotificationDecoder {

    /**
     * Missing nested nodes become nulls; null links are dropped.
     */
    fun decode(p_value: LiveNotificationNode): LiveNotification {
        // Each link is rebuilt as a Link from its title and URL. A missing links list stays null
        // rather than becoming empty.
        return LiveNotification(
            date = DATE_DECODER.decode(p_value.date),
            description = p_value.description,
            email = p_value.email,
            isLive = p_value.isLive,
            links = p_value.links?.let { links -> ArrayList(links.filterNotNull().map { Link(it.title, it.url) }) },
            liveShow = p_value.liveShow?.liveShowNode?.let { LIVE_SHOW_DECODER.decode(it) },
            pip = p_value.pip?.videoNode?.let { VIDEO_DECODER.decode(it) },
            startTime = DATE_DECODER.decode(p_value.startTime),
            telephone = p_value.telephone,
            title = p_value.title,
            video = p_value.video?.videoNode?.let { VIDEO_DECODER.decode(it) }
        )
    }

    private companion object {
        private val DATE_DECODER = DateDecoder()
        private val LIVE_SHOW_DECODER = LiveShowDecoder()
        private val VIDEO_DECODER = VideoDecoder()
    }
}
