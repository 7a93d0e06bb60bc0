package com.cybero.apps.network.analytics.tracks

import com.jalsator.analytics.ITrack

/**
 * The TV-provider auth manager was set up; authenticated tells whether a provider is signed in.
 */
data class TVEInitTrack(val authenticated: Boolean) : ITrack {

    companion object {
        @JvmField
        val TYPE: String = TVEInitTrack::class.java.name
    }

    override fun getID(): String = TYPE
}
