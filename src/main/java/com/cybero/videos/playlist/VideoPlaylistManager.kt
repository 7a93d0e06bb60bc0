package com.cybero.videos.playlist

import com.cybero.videos.data.Video
import com.jalsator.events.RxBus
import com.valdano.tve.managers.AuthManager

/**
 * The player's playlist: holds the videos and the selected one, and posts VideoPlaylistItemChanged
 * on every selection. Moving on skips videos that need a TV-provider sign-in while signed out.
 */
class VideoPlaylistManager(private val authMgr: AuthManager) : RxBus() {

    private var videos = ArrayList<Video>()
    private var index = -1
    private var loop = false

    /**
     * When looping, moving on past the last video starts over from the first.
     */
    fun setLoop(p_value: Boolean) {
        loop = p_value
    }

    /**
     * Replaces the list; nothing is selected until setById.
     */
    fun setVideos(p_videos: ArrayList<Video>) {
        videos = ArrayList(p_videos)
        index = -1
    }

    /**
     * Selects the video with that id; an id not in the list changes nothing.
     */
    fun setById(p_id: String?) {
        val found = videos.indexOfFirst { it.id != null && it.id == p_id }

        if (found >= 0) select(found)
    }

    /**
     * Selects the next playable video after the selected one and returns true, or returns false
     * when there is none (the selected video itself never counts as next).
     */
    fun next(): Boolean {
        val count = videos.size

        for (step in 1 until count + 1) {
            val candidate = index + step

            if (candidate >= count && !loop) break

            val position = candidate % count

            if (position == index) break

            if (isPlayable(videos[position])) {
                select(position)
                return true
            }
        }

        return false
    }

    private fun isPlayable(p_video: Video): Boolean = !p_video.auth || authMgr.isAuthenticated

    private fun select(p_index: Int) {
        index = p_index
        post(VideoPlaylistItemChanged(videos[p_index]))
    }
}
