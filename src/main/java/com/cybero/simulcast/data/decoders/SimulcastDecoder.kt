/*
 * Maps a GraphQL StreamNode onto a Simulcast by copying its fields one-to-one and decoding its
 * nested video node.
 */
package com.cybero.simulcast.data.decoders

import com.cybero.graphql.video.fragment.StreamNode
import com.cybero.simulcast.data.Simulcast
import com.cybero.videos.data.decoders.VideoDecoder

class SimulcastDecoder
{
    /*--------------------------------------------------------------------------------------------*/
    // FIELDS
    /*--------------------------------------------------------------------------------------------*/

    private companion object
    {
        // Held in the companion, so every SimulcastDecoder instance shares this one VideoDecoder.
        @Deprecated("") private val VIDEO_DECODER = VideoDecoder();
    }

    /*--------------------------------------------------------------------------------------------*/
    // PUBLIC
    /*--------------------------------------------------------------------------------------------*/

    fun decode (p_value: StreamNode): Simulcast
    {
        // The video is decoded only when both video and its videoNode are present; otherwise it is
        // null.
        return Simulcast(
            p_value.chatID,
            p_value.description,
            p_value.listPoster,
            p_value.poster,
            p_value.slug,
            p_value.title,
            p_value.video?.let { node -> node.videoNode?.let { VIDEO_DECODER.decode(it) }}
        );
    }
}
