/*
 * Holds one ad break's duration, maximum ad count and position.
 */
package com.jalsator.dependencies.auditude.ssai.requests

data class AuditudeAdBreak
(
    val duration: Double,
    val maxAdCount: Int,
    val position: AuditudeAdBreakPosition
)
