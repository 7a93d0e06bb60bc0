/*
 * Ties a URL to an event name, a start time and an adSystems string.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.data

data class TrackingURL
(
    val adSystems: String,
    val event: String,
    val startTime: Double,
    val url: String
)
