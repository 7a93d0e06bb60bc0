package com.cybero.schedule.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Calendar

/**
 * An airing of a live show's stream; isReplay is false when it goes out live.
 */
@Parcelize
data class StreamAiring(
    val date: Calendar? = null,
    val isReplay: Boolean = false,
    override val startTime: Calendar? = null,
    override val title: String? = null
) : IAiring, Parcelable
