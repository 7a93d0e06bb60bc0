package com.cybero.apps.network.analytics.tracks

import com.jalsator.analytics.ITrack

/**
 * The TV provider was signed out. It carries no data.
 */
class TVELogoutTrack : ITrack {

    companion object {
        @JvmField
        val TYPE: String = TVELogoutTrack::class.java.name
    }

    override fun getID(): String = TYPE
}
