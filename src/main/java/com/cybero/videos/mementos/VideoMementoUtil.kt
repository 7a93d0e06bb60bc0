package com.cybero.videos.mementos

import com.cybero.videos.data.Video

object VideoMementoUtil {

    /**
     * Copies each video's saved resume point onto it, in place, and returns the same list. Videos
     * without a memento are left as they are.
     */
    @JvmStatic
    fun mixinVideoHistory(p_videos: ArrayList<Video>, p_mementoMgr: VideoMementoManager): ArrayList<Video> {
        p_videos.forEach { video ->
            p_mementoMgr.get(video.id)?.let {
                video.lastViewedTime = it.lastViewedTime
                video.lastSavedTime = it.lastSavedTime
            }
        }

        return p_videos
    }
}
