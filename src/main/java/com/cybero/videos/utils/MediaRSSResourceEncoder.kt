package com.cybero.videos.utils

import com.cybero.videos.constants.VideoType
import com.cybero.videos.data.Video
import com.jalsator.media.rss.MediaRSSResource

/**
 * The Media RSS resource a video is authorized for (the resource of its media token): the show as
 * channel, the media id as guid, with the video's title and TV rating.
 */
object MediaRSSResourceEncoder {

    @JvmStatic
    fun encode(p_video: Video): String =
        MediaRSSResource(
            channel = p_video.collectionTitle ?: "",
            // Clips are played by their id, other videos by their media id.
            guid = (if (p_video.type == VideoType.CLIP) p_video.id else p_video.mediaID) ?: "",
            rating = p_video.tvRating,
            title = p_video.title ?: ""
        ).toRSSString()
}
