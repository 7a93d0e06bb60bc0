package com.cybero.apps.network.analytics.tracks

import com.jalsator.analytics.ITrack

/**
 * A search for query was asked for.
 */
data class SearchRequestedTrack(val query: String) : ITrack {

    companion object {
        @JvmField
        val TYPE: String = SearchRequestedTrack::class.java.name
    }

    override fun getID(): String = TYPE
}
