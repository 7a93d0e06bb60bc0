package com.jalsator.dependencies.google.ads.config

import com.jalsator.ads.common.data.decoders.AdTargetDecoder
import com.jalsator.ads.common.data.decoders.ParamsDecoder
import com.jalsator.json.IJSONObjectDecoder
import org.json.JSONObject

/**
 * Decodes "params" and "placements", whose "display" object holds the display placements keyed by
 * name. Anything missing stays empty, and a placement that is not an object is skipped.
 */
class GoogleAdConfigDecoder : IJSONObjectDecoder<GoogleAdConfig> {
    override fun decode(p_value: JSONObject): GoogleAdConfig {
        val config = GoogleAdConfig()

        p_value.optJSONObject("params")?.let { config.params = ParamsDecoder().decode(it) }

        val display = p_value.optJSONObject("placements")?.optJSONObject("display")

        if (display != null) {
            val decoder = AdTargetDecoder()

            for (key in display.keys()) {
                display.optJSONObject(key)?.let { config.placements.display[key.lowercase()] = decoder.decode(it) }
            }
        }

        return config
    }
}
