/*
 * Maps a GraphQL StreamNode to a LiveStream by copying its scalar fields across. The nested video
 * is decoded only when both the video wrapper and its videoNode are present.
 */
package com.cybero.streams.data.decoders

import com.cybero.graphql.video.fragment.StreamNode
import com.cybero.streams.data.LiveStream
import com.cybero.videos.data.decoders.VideoDecoder

class LiveStreamDecoder {

    fun decode(p_value: StreamNode): LiveStream {
        // The bare null fills the constructor parameter in that position.
        return LiveStream(
            chatID = p_value.chatID,
            description = p_value.description,
            listPoster = p_value.listPoster,
            null,
            poster = p_value.poster,
            slug = p_value.slug,
            title = p_value.title,
            video = p_value.video?.videoNode?.run { VIDEO_DECODER.decode(this) }
        )
    }

    private companion object {
        private val VIDEO_DECODER = VideoDecoder()
    }

}
