/*
 * Event asking for a tracking URL to be requested, with an optional context.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.events

import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.TrackingURL

data class TrackURLRequestedEvent(val context: Any?, val url: TrackingURL)
