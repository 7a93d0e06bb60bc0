package com.cybero.apps.network.analytics.tracks

import com.jalsator.analytics.ITrack

/**
 * The app was launched and its analytics configured. It carries no data.
 */
class LaunchTrack : ITrack {

    companion object {
        @JvmField
        val TYPE: String = LaunchTrack::class.java.name
    }

    override fun getID(): String = TYPE
}
