package com.cybero.apps.network.analytics.tracks

import com.jalsator.analytics.ITrack

/**
 * The results of a search for term were shown.
 */
data class SearchViewedTrack(val term: String) : ITrack {

    companion object {
        @JvmField
        val TYPE: String = SearchViewedTrack::class.java.name
    }

    override fun getID(): String = TYPE
}
