/*
 * Builds the top-level AdManifest from a JSON object. It hands the "pods" array to AdPodDecoder,
 * which in turn decodes each pod's ads and tracking URLs.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.data.decoders

import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.AdManifest
import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.AdPod
import com.jalsator.json.IJSONObjectDecoder
import org.json.JSONObject

class AdManifestDecoder : IJSONObjectDecoder<AdManifest> {
  override fun decode(p_value: JSONObject): AdManifest {
    // A missing endTime or startTime becomes NaN, not an error.
    val endTime: Double = p_value.optDouble("endTime")
    val pods: ArrayList<AdPod> = AdPodDecoder().decode(p_value.optJSONArray("pods"))
    val startTime: Double = p_value.optDouble("startTime")

    return AdManifest(endTime, pods, startTime)
  }
}
