/*
 * Decodes a GraphQL StreamNode into an IStream, picking either LiveStream or Marathon. The video
 * is decoded once, before the branch, and the same object is handed to whichever model is built.
 */
package com.cybero.streams.data.decoders

import com.cybero.graphql.video.fragment.StreamNode
import com.cybero.streams.data.IStream
import com.cybero.streams.data.LiveStream
import com.cybero.streams.data.Marathon
import com.cybero.videos.data.decoders.VideoDecoder

class StreamDecoder {

    fun decode(p_value: StreamNode) : IStream {
        val video = p_value.video?.videoNode?.run { VIDEO_DECODER.decode(this) }
        // The live stream is told apart by its slug; every other stream is a marathon.
        return if("live-stream" == p_value.slug) {
            LiveStream(
                p_value.chatID, p_value.description,
                p_value.listPoster, poster = p_value.poster, slug = p_value.slug, title = p_value.title, video = video
            )
        } else {
            // Built positionally, without the vod2liveid argument that MarathonDecoder passes.
            Marathon(
                p_value.chatID, p_value.description,
                p_value.listPoster, p_value.poster, p_value.slug, p_value.title, video)
        }
    }

    private companion object {
        private val VIDEO_DECODER = VideoDecoder()
    }
}
