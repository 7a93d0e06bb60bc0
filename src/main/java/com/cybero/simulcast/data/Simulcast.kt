package com.cybero.simulcast.data

import android.os.Parcelable

import com.cybero.streams.data.IStream
import com.cybero.videos.data.Video

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores every constructor property. Only slug and title are non-null.
 */
@Parcelize
data class Simulcast(override val  chatID: String?,
                     override val  description: String?,
                     override val  listPoster: String?,
                     override val  poster: String?,
                     override val  slug: String,
                     override val  title: String,
                     override val  video: Video?): IStream, Parcelable
