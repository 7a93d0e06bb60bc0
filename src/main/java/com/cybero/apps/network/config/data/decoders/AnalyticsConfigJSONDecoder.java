/*
 * Builds an AnalyticsConfig from JSON: a boolean switch plus an Omniture section handed to its own
 * decoder.
 */
package com.cybero.apps.network.config.data.decoders;

import com.cybero.apps.network.config.data.AnalyticsConfig;
import com.jalsator.analytics.omniture.OmnitureConfigJSONDecoder;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class AnalyticsConfigJSONDecoder extends AbstractJSONDecoder<AnalyticsConfig> {
    public AnalyticsConfig decode(JSONObject json) throws RuntimeException {
        try {
            AnalyticsConfig data = new AnalyticsConfig();

            // A missing enabled key yields false.
            data.enabled = json.optBoolean("enabled", false);
            // The omniture object is required; if it is absent the call throws, and the error
            // surfaces as a RuntimeException carrying only the message.
            data.omniture = new OmnitureConfigJSONDecoder().decode(json.getJSONObject("omniture"));

            return data;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
