/*
 * Builds one Ad from a JSON object. Its scalar fields are read directly, while the nested
 * "trackingUrls" and "videoClicks" arrays go to TrackingURLDecoder and VideoClickDecoder.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.data.decoders

import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.Ad
import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.TrackingURL
import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.VideoClick
import com.jalsator.json.AbstractJSONDecoder
import org.json.JSONObject

class AdDecoder : AbstractJSONDecoder<Ad>() {
  override fun decode(p_value: JSONObject): Ad {
    // When a key is missing, optDouble yields NaN and optString yields an empty string, so an
    // absent field never throws.
    val duration: Double = p_value.optDouble("duration")
    val id: String = p_value.optString("id")
    val startTime: Double = p_value.optDouble("startTime")
    val trackingURLs: ArrayList<TrackingURL> = TrackingURLDecoder().decode(p_value.optJSONArray("trackingUrls"))
    // This is null when the array is missing or has no clickThrough entry.
    val videoClick: VideoClick? = VideoClickDecoder().decode(p_value.optJSONArray("videoClicks"))

    return Ad(duration, id, startTime, trackingURLs, videoClick)
  }
}
