package com.jalsator.ads.simple.config

import com.jalsator.ads.simple.data.SimpleAdDecoder
import com.jalsator.json.IJSONObjectDecoder
import org.json.JSONObject

/**
 * Decodes "placements", an object of house ads keyed by placement name. A placement whose value is
 * not an object is skipped, and a missing "placements" gives none.
 */
class SimpleAdConfigDecoder : IJSONObjectDecoder<SimpleAdConfig> {
    override fun decode(p_value: JSONObject): SimpleAdConfig {
        val config = SimpleAdConfig()
        val placements = p_value.optJSONObject("placements")

        if (placements != null) {
            val decoder = SimpleAdDecoder()

            for (key in placements.keys()) {
                placements.optJSONObject(key)?.let { config.placements.ads[key.lowercase()] = decoder.decode(it) }
            }
        }

        return config
    }
}
