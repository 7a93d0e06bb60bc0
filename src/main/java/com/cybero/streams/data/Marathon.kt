package com.cybero.streams.data

import android.os.Parcelable

import com.cybero.videos.data.Video

import kotlinx.parcelize.Parcelize

/**
 * A channel that plays the episodes of a show back to back; vod2liveid names its airing schedule.
 */
@Parcelize
data class Marathon(override val chatID: String? = null,
                    override val description: String? = null,
                    override val listPoster: String? = null,
                    override val poster: String? = null,
                    override val slug: String,
                    override val title: String,
                    override val video: Video? = null,
                    val vod2liveid: String? = null) : IStream, Parcelable
