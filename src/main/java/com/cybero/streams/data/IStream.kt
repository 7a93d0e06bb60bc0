package com.cybero.streams.data

import com.cybero.videos.data.Video

/**
 * A channel that plays a stream: a live stream, a marathon or a simulcast feed.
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
