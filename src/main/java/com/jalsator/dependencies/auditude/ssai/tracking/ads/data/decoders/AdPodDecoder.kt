/*
 * Builds one AdPod from a JSON object. It sits between AdManifestDecoder and AdDecoder in the
 * decoding chain, and reuses TrackingURLDecoder for the pod's own URLs.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.data.decoders

import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.Ad
import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.AdPod
import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.TrackingURL
import com.jalsator.json.AbstractJSONDecoder
import org.json.JSONObject

class AdPodDecoder : AbstractJSONDecoder<AdPod>() {
  override fun decode(p_value: JSONObject): AdPod {
    // Uses the array form of decode from AbstractJSONDecoder to turn the "ads" array into a list
    // of Ad values.
    val ads: ArrayList<Ad> = AdDecoder().decode(p_value.optJSONArray("ads"))
    val duration: Double = p_value.optDouble("duration")
    val id: String = p_value.optString("id")
    val startTime: Double = p_value.optDouble("startTime")
    // These are the pod-level tracking URLs, kept apart from the ones each Ad carries.
    val trackingURLs: ArrayList<TrackingURL> = TrackingURLDecoder().decode(p_value.optJSONArray("trackingUrls"))

    return AdPod(ads, duration, id, startTime, trackingURLs)
  }
}
