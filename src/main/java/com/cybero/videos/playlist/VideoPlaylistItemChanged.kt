package com.cybero.videos.playlist

import com.cybero.videos.data.Video

/**
 * Posted when the playlist selects another video.
 */
data class VideoPlaylistItemChanged(val video: Video)
