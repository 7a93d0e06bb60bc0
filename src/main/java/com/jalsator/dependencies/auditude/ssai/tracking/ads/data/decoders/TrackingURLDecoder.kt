/*
 * Maps one tracking-URL JSON object to a TrackingURL. The ad and pod decoders use it for their
 * lists, and VideoClickDecoder uses it before sorting the results by event.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.data.decoders

import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.TrackingURL
import com.jalsator.json.AbstractJSONDecoder
import org.json.JSONObject

class TrackingURLDecoder : AbstractJSONDecoder<TrackingURL>() {
  override fun decode(p_value: JSONObject): TrackingURL {
    // A missing string becomes empty, and a missing startTime becomes NaN.
    val adSystems: String = p_value.optString("adSystems")
    val event: String = p_value.optString("event")
    val startTime: Double = p_value.optDouble("startTime")
    val url: String = p_value.optString("url")
    return TrackingURL(adSystems, event, startTime, url)
  }
}
