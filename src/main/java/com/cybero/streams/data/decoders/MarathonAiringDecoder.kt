/*
 * Builds a MarathonAiring from a plain JSON object using org.json's opt getters, so missing keys
 * never throw. An absent int or long becomes 0, an absent duration becomes NaN, and an absent
 * string becomes empty.
 */
package com.cybero.streams.data.decoders

import com.cybero.common.data.decoders.DateDecoder
import com.cybero.schedule.data.MarathonAiring
import com.jalsator.json.AbstractJSONDecoder
import org.json.JSONObject

class MarathonAiringDecoder : AbstractJSONDecoder<MarathonAiring>() {

    /**
     * startTime is passed to DateDecoder as a raw string, which is empty when the key is missing.
     */
    override fun decode(p_input: JSONObject): MarathonAiring {
        return MarathonAiring(
            duration = p_input.optDouble("duration"),
            episodeNumber = p_input.optInt("episodeNumber"),
            name = p_input.optString("name"),
            seriesId = p_input.optString("seriesId"),
            seriesName = p_input.optString("seriesName"),
            season = p_input.optInt("season"),
            startTime = DATE_DECODER.decode(p_input.optString("startTime")),
            time = p_input.optLong("time"),
            title = p_input.optString("title"),
            titleId = p_input.optString("titleId")
        )
    }

    companion object {
        /**
         * A single DateDecoder is shared by all instances.
         */
        private val DATE_DECODER = DateDecoder()
    }
}
