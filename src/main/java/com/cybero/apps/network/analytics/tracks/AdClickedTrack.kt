/*
 * Carries a tapped ad with the page, section and subsection it was on; getID returns TYPE, the
 * class's full name, shared by every instance.
 */
package com.cybero.apps.network.analytics.tracks

import com.jalsator.ads.common.data.Ad
import com.jalsator.analytics.ITrack

/**
 * An ad was tapped on the given page.
 */
data class AdClickedTrack(
    val ad: Ad,
    val page: String,
    val section: String,
    val subsection: String
) : ITrack {

    companion object {
        @JvmField
        val TYPE: String = AdClickedTrack::class.java.name
    }

    override fun getID(): String = TYPE
}
