/*
 * Splits a videoClicks array into one clickThrough URL and a list of every other tracking URL. A
 * single TrackingURLDecoder is reused to decode each element.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.data.decoders

import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.TrackingURL
import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.VideoClick
import org.json.JSONArray
import org.json.JSONObject

class VideoClickDecoder {
  fun decode(p_value: JSONArray?): VideoClick? {
    val urlDecoder = TrackingURLDecoder()

    var clickthrough: TrackingURL? = null
    val clicktracking = arrayListOf<TrackingURL>()
    if (p_value != null) {
      val length = p_value.length()
      for (index in 0 until length) {
        // Each element must be a JSON object; any other value makes this cast throw.
        val obj = p_value[index] as JSONObject
        val url = urlDecoder.decode(obj)
        // A later clickThrough replaces an earlier one, and the earlier one is not kept anywhere.
        // For example, [{event:"view"}, {event:"clickThrough"}] gives a clickthrough from the
        // second element and a clicktracking list holding the first.
        if (url.event == "clickThrough") { clickthrough = url } else { clicktracking.add(url) }
      }
      // With no clickThrough entry, the collected tracking URLs are dropped and null is returned,
      // the same as for a null array.
      if (clickthrough != null) {
        return VideoClick(clickthrough, clicktracking)
      }
    }

    return null
  }
}
