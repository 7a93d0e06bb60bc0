/*
 * Builds an AuditudeConfig from JSON, with enabled defaulting to true and zoneID to 0. The
 * "stream" value goes through a shared selector that wraps AuditudeStreamConfigDecoder.
 */
package com.cybero.dependencies.auditude.ssai.config

import com.jalsator.json.IJSONObjectDecoder
import com.jalsator.json.JSONPlatformValueSelector
import org.json.JSONObject

class AuditudeConfigDecoder: IJSONObjectDecoder<AuditudeConfig> {
    companion object {
        /**
         * Mutable and shared by every decoder instance, so replacing it changes how all later
         * decodes read "stream".
         */
        var defaultValueSelector: JSONPlatformValueSelector<AuditudeStreamConfig> =
                JSONPlatformValueSelector(
                        AuditudeStreamConfigDecoder()
                )
    }

    override fun decode(p_value: JSONObject): AuditudeConfig {
        return AuditudeConfig(
                assetID = p_value.optString("assetID"),
                caid = p_value.optString("caid"),
                enabled = p_value.optBoolean("enabled", true),
                stream = defaultValueSelector.decode(p_value.opt("stream")) as AuditudeStreamConfig,
                zoneID = p_value.optInt("zoneID")
        )
    }

}
