/*
 * Pairs one click-through TrackingURL with a list of click-tracking TrackingURLs.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.data

data class VideoClick
(
    val clickThrough: TrackingURL,
    val clickTracking: ArrayList<TrackingURL>
)
