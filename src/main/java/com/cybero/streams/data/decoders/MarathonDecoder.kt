/*
 * Maps a GraphQL MarathonNode to a Marathon, copying scalars directly and decoding the nested
 * video only when its videoNode is present. vod2liveID is carried into vod2liveid, which
 * StreamDecoder does not set.
 */
package com.cybero.streams.data.decoders

import com.cybero.graphql.video.fragment.MarathonNode
import com.cybero.streams.data.Marathon
import com.cybero.videos.data.decoders.VideoDecoder

class MarathonDecoder {

    fun decode(p_value: MarathonNode): Marathon {
        return Marathon(
            chatID = p_value.chatID,
            description = p_value.description,
            listPoster = p_value.listPoster,
            poster = p_value.poster,
            slug = p_value.slug,
            title = p_value.title,
            video = p_value.video?.videoNode?.run { VIDEO_DECODER.decode(this) },
            vod2liveid = p_value.vod2liveID
        )
    }

    private companion object {
        private val VIDEO_DECODER = VideoDecoder()
    }

}
