/*
 * Holds one pod: a list of ads, plus the pod's own timing, identifier and tracking URLs.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.data

data class AdPod
(
    val ads: ArrayList<Ad>,
    val duration: Double,
    val id: String,
    val startTime: Double,
    val trackingUrls: ArrayList<TrackingURL>
)
