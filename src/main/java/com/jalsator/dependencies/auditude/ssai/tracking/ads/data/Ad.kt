/*
 * Holds one ad's timing, identifier, tracking URLs and a nullable video click.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.data

data class Ad
(
    val duration: Double,
    val id: String,
    val startTime: Double,
    val trackingUrls: ArrayList<TrackingURL>,
    val videoClick: VideoClick?
)
