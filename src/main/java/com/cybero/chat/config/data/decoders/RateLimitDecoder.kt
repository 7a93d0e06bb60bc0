/*
 * Decodes a RateLimit from an optional JSON object, falling back to the RateLimit defaults.
 */
package com.cybero.chat.config.data.decoders

import com.cybero.chat.config.data.RateLimit
import com.jalsator.json.IJSONObjectDecoder
import org.json.JSONObject

class RateLimitDecoder : IJSONObjectDecoder<RateLimit> {

    override fun decode(p_input: JSONObject?): RateLimit {
        val defaultRateLimit = RateLimit()

        // A null object returns the defaults, and each missing key falls back on its own; for
        // example, {"count":5} gives count 5 and window 10000.
        if(p_input != null) {

            val count = p_input.optInt("count", defaultRateLimit.count)
            val window = p_input.optLong("window", defaultRateLimit.window)

            return RateLimit(count, window)
        }

        return defaultRateLimit
    }
}
