package com.cybero.streams.data

import android.os.Parcelable
import com.cybero.videos.data.Video
import kotlinx.parcelize.Parcelize

/**
 * The live stream channel, with the live show it carries when known.
 */
@Parcelize
data class LiveStream(
    override val chatID: String?,
    override val description: String?,
    override val listPoster: String?,
    val liveShow: LiveShow? = null,
    override val poster: String?,
    override val slug: String,
    override val title: String,
    override val video: Video?
) : IStream, Parcelable
