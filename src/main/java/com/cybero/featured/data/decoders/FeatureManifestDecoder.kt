/*
 * Turns a featured-content JSON object into a FeatureManifest, passing each of its optional
 * landing, nav and shows entries to one helper that picks the show or video decoder from the
 * entry's type field.
 */
package com.cybero.featured.data.decoders

import com.cybero.featured.data.FeatureManifest
import com.cybero.videos.data.Video
import com.jalsator.json.IJSONObjectDecoder
import org.json.JSONObject

class FeatureManifestDecoder : IJSONObjectDecoder<FeatureManifest> {
    private val _showDecoder = FeaturedShowDecoder()
    private val _videoDecoder = FeaturedVideoDecoder()

    override fun decode(p_value: JSONObject): FeatureManifest {
        return FeatureManifest().apply {
            // The menu features videos only: a show there leaves no featured item.
            p_value.optJSONObject("landing")?.let { landing = decodeFeature(it) as? Video }
            p_value.optJSONObject("nav")?.let { nav = decodeFeature(it) as? Video }
            p_value.optJSONObject("shows")?.let { shows = decodeFeature(it) }
        }
    }

    /**
     * Any type other than show (compared case-insensitively), including a missing type, falls back
     * to the video decoder.
     */
    private fun decodeFeature(p_json: JSONObject): Any {
        return when{
            p_json.optString("type", "").equals("show", true) -> _showDecoder.decode(p_json)
            else -> _videoDecoder.decode(p_json)
        }
    }
}
