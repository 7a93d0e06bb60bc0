package com.cybero.streams.data

import android.os.Parcelable

import com.cybero.videos.data.Video

import kotlinx.parcelize.Parcelize

/**
 * The live studio stream (slug "live-stream").
 */
@Parcelize
data class LiveStream(override val chatID: String? = null,
                      override val description: String? = null,
                      override val listPoster: String? = null,
                      val logo: String? = null,
                      override val poster: String? = null,
                      override val slug: String,
                      override val title: String,
                      override val video: Video? = null) : IStream, Parcelable
