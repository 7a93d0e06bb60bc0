package com.cybero.apps.network.analytics.tracks

import com.jalsator.analytics.ITrack

/**
 * An item on a page was tapped: the action names what was tapped (for a link, its URL).
 */
data class ItemClickedTrack(
    val action: String,
    val page: String,
    val section: String,
    val subsection: String
) : ITrack {

    companion object {
        @JvmField
        val TYPE: String = ItemClickedTrack::class.java.name
    }

    override fun getID(): String = TYPE
}
