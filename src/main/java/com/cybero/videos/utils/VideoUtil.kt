package com.cybero.videos.utils

import com.cybero.videos.constants.VideoType
import com.cybero.videos.data.Video

object VideoUtil {

    /**
     * Streams are live; episodes and clips are on demand.
     */
    @JvmStatic
    fun isLive(p_video: Video?): Boolean = p_video?.type == VideoType.STREAM

    /**
     * The first video of the list with that slug, or null (also for a null slug).
     */
    @JvmStatic
    fun getBySlug(p_slug: String?, p_videos: ArrayList<Video>): Video? =
        if (p_slug == null) null else p_videos.firstOrNull { it.slug == p_slug }

    /**
     * A resume position is kept only for on-demand videos with an id.
     */
    @JvmStatic
    fun canSavePosition(p_video: Video): Boolean = !isLive(p_video) && !p_video.id.isNullOrEmpty()
}
