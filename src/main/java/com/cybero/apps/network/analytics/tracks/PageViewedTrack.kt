package com.cybero.apps.network.analytics.tracks

import com.jalsator.analytics.ITrack

/**
 * A screen was shown. The franchise is given only for pages of a show.
 */
data class PageViewedTrack @JvmOverloads constructor(
    val page: String,
    val section: String,
    val subsection: String,
    val franchise: String? = null
) : ITrack {

    companion object {
        /**
         * The class name is the track ID.
         */
        @JvmField
        val TYPE: String = PageViewedTrack::class.java.name
    }

    override fun getID(): String = TYPE
}
