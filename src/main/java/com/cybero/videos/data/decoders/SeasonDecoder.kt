package com.cybero.videos.data.decoders

import com.cybero.graphql.video.fragment.SeasonNode
import com.cybero.videos.data.Season
import com.cybero.videos.data.Video

class SeasonDecoder {
    companion object {
        private val VIDEO_DECODER = VideoDecoder()
    }

    /**
     * Null video entries are skipped; a season without a video list has no videos.
     */
    fun decode(p_value: SeasonNode): Season {
        val videos = ArrayList<Video>()

        p_value.videos?.nodes?.forEach {
            if (it != null) {
                videos.add(VIDEO_DECODER.decode(it.videoNode))
            }
        }

        return Season(
            name = p_value.name,
            number = p_value.number,
            videos = videos
        )
    }
}
