package com.cybero.streams.data

import com.cybero.videos.data.Video

/**
 * A channel of the streams section: the live stream, a marathon or a simulcast feed. video is what
 * the player plays for it.
 */
interface IStream {
    val chatID: String?
    val description: String?
    val listPoster: String?
    val poster: String?
    val slug: String
    val title: String
    val video: Video?
}
