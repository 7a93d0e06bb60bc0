package com.cybero.apps.network.analytics.tracks

import com.jalsator.analytics.ITrack
import com.valdano.android.adobe.Provider

/**
 * A TV provider was picked; primary tells whether it came from the primary (icon) list rather than
 * the full list.
 */
data class TVEProviderSelectedTrack(
    val provider: Provider,
    val primary: Boolean
) : ITrack {

    companion object {
        @JvmField
        val TYPE: String = TVEProviderSelectedTrack::class.java.name
    }

    override fun getID(): String = TYPE
}
