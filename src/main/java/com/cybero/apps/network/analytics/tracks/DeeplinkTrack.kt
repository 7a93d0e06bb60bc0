package com.cybero.apps.network.analytics.tracks

import com.jalsator.analytics.ITrack

/**
 * The app was opened on a deeplink; url is the intent's data.
 */
data class DeeplinkTrack(val url: String) : ITrack {

    companion object {
        @JvmField
        val TYPE: String = DeeplinkTrack::class.java.name
    }

    override fun getID(): String = TYPE
}
