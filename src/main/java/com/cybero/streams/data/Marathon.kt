package com.cybero.streams.data

import android.os.Parcelable
import com.cybero.videos.data.Video
import kotlinx.parcelize.Parcelize

/**
 * A marathon channel: one show's episodes played as a stream.
 */
@Parcelize
data class Marathon(
    override val chatID: String?,
    override val description: String?,
    override val listPoster: String?,
    override val poster: String?,
    override val slug: String,
    override val title: String,
    override val video: Video?,
    val vod2liveid: String? = null
) : IStream, Parcelable
