package com.jalsator.ads.common.events

import com.jalsator.ads.common.constants.AdTemporalType

/**
 * Progress through the playing ad (time, duration) and through its whole break (totalTime,
 * totalDuration), in seconds; index is the ad's position in the break.
 */
data class AdProgressChangedEvent(
    val type: AdTemporalType,
    val time: Double,
    val duration: Double,
    val totalTime: Double,
    val totalDuration: Double,
    val index: Int
)
