package com.cybero.apps.network.analytics.tracks

import com.jalsator.analytics.ITrack

/**
 * A TV-provider sign in succeeded; listType names the provider list it was picked from.
 */
data class TVELoginTrack(val listType: String) : ITrack {

    companion object {
        @JvmField
        val TYPE: String = TVELoginTrack::class.java.name
    }

    override fun getID(): String = TYPE
}
