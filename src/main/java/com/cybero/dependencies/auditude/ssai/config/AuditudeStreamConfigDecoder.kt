/*
 * Decodes an AuditudeStreamConfig from a JSONObject, and the untyped overload casts its input and
 * delegates.
 */
package com.cybero.dependencies.auditude.ssai.config

import com.jalsator.json.IJSONObjectDecoder
import com.jalsator.net.IObjectDecoder
import org.json.JSONObject

class AuditudeStreamConfigDecoder: IJSONObjectDecoder<AuditudeStreamConfig>, IObjectDecoder<AuditudeStreamConfig> {
    /**
     * optString gives an empty string for a missing key, so these fields come out non-null.
     */
    override fun decode(p_value: JSONObject): AuditudeStreamConfig {
        return AuditudeStreamConfig(
                live = p_value.optString("live"),
                simulcast = p_value.optString("simulcast"),
                streams = p_value.optString("streams"),
                vod = p_value.optString("vod")
        )
    }

    /**
     * Null or any value that is not a JSONObject fails the cast and throws.
     */
    override fun decode(p_value: Any?): AuditudeStreamConfig {
        return decode(p_value as JSONObject)
    }
}
