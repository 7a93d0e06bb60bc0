package com.cybero.videos.utils

import android.app.Application
import android.content.Context

import com.cybero.videos.data.Video
import com.cybero.videos.mementos.VideoMementoManager

/**
 * Watch history by video id, kept in the same store as VideoMementoManager.
 */
class VideoHistory(p_context: Context) {

    private val mementoMgr = VideoMementoManager(p_context.applicationContext as Application)

    fun get(p_id: String?): Video? = mementoMgr.get(p_id)

    fun has(p_id: String?): Boolean = mementoMgr.get(p_id) != null

    /**
     * How many videos of the show (collection) have a saved position.
     */
    fun getTotalVideosViewedByCollectionID(p_id: String?): Int = mementoMgr.getAll().count { it.collectionID == p_id }

    fun setVideoLastViewedTime(p_video: Video, p_time: Int) {
        mementoMgr.setVideoLastViewedTime(p_video, p_time)
    }
}
