/*
 * Builds a VideoCollection from its fragment. Each season goes through a SeasonDecoder, which
 * decodes that season's own videos, and the collection's video list goes through a VideoDecoder.
 * Both decoders are shared by every instance.
 */
package com.cybero.videos.data.decoders

import com.cybero.graphql.video.fragment.VideoCollectionNode
import com.cybero.videos.data.Season
import com.cybero.videos.data.Video
import com.cybero.videos.data.VideoCollection

class VideoCollectionDecoder {
    companion object {
        private val SEASON_DECODER = SeasonDecoder()
        private val VIDEO_DECODER = VideoDecoder()
    }

    /**
     * Null season and video entries are skipped; a missing list gives an empty one.
     */
    fun decode(p_value: VideoCollectionNode): VideoCollection {
        val seasons = ArrayList<Season>()
        val videos = ArrayList<Video>()

        p_value.seasons?.nodes?.forEach {
            if (it != null) {
                seasons.add(SEASON_DECODER.decode(it.seasonNode))
            }
        }

        // The collection's own videos are decoded apart from those in its seasons, so a video
        // listed in both is decoded into both lists.
        p_value.videos?.nodes?.forEach {
            if (it != null) {
                videos.add(VIDEO_DECODER.decode(it.videoNode))
            }
        }

        // Description, id, poster, slug, title and rating are copied as they come.
        return VideoCollection(
            description = p_value.description,
            id = p_value.id,
            poster = p_value.poster,
            seasons = seasons,
            slug = p_value.slug,
            title = p_value.title,
            tvRating = p_value.tvRating,
            videos = videos
        )
    }
}
