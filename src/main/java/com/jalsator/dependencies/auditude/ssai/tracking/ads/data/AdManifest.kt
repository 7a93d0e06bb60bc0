/*
 * Groups ad pods under a start and end time, and only endTime can be reassigned.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.data

data class AdManifest
(
    var endTime: Double,
    val pods: ArrayList<AdPod>,
    val startTime: Double
)
