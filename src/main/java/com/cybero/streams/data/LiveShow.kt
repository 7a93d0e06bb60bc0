/*
 * Describes a live show with its archive, artwork, contact info, schedule and stream. Because of
 * @Parcelize it can be passed through an Android Parcel.
 */
package com.cybero.streams.data

import android.os.Parcelable

import com.cybero.common.data.Link
import com.cybero.schedule.data.StreamAiring
import com.cybero.videos.data.Video
import com.cybero.videos.data.VideoCollection

import kotlinx.parcelize.Parcelize

import java.util.ArrayList

/**
 * Only isLive, slug and title have no default and must always be supplied.
 */
@Parcelize
class LiveShow(
    val archive: VideoCollection? = null,
    val backgroundImage: String? = null,
    val blurb: String? = null,
    val contactInfo: LiveShowContactInfo? = null,
    val description: String? = null,
    val icon: String? = null,
    val isLive: Boolean,
    val links: ArrayList<Link>? = null,
    val logo: String? = null,
    val pip: Video? = null,
    val poster: String? = null,
    val schedule: ArrayList<StreamAiring>? = null,
    val slug: String,
    val stream: LiveStream? = null,
    val title: String
) : Parcelable
