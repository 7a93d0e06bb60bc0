package com.cybero.schedule.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Calendar

/**
 * An airing on the TV channel: the episode title, its series and rating, and when it runs.
 */
@Parcelize
data class LinearAiring(
    val endTime: Calendar? = null,
    val seriesTitle: String? = null,
    override val startTime: Calendar? = null,
    override val title: String? = null,
    val tvRating: String? = null
) : IAiring, Parcelable
