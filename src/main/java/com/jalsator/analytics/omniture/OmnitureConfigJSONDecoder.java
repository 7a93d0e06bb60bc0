package com.jalsator.analytics.omniture;

import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Decodes the "omniture" section of the app config. Missing keys keep the OmnitureConfig
 * defaults.
 */
public class OmnitureConfigJSONDecoder extends AbstractJSONDecoder<OmnitureConfig>
{
    @Override
    public OmnitureConfig decode(JSONObject p_input) throws RuntimeException
    {
        OmnitureConfig data = new OmnitureConfig();

        data.enabled = p_input.optBoolean("enabled", data.enabled);
        data.lifecycleSessionTimeout = p_input.optInt("lifecycleSessionTimeout", data.lifecycleSessionTimeout);
        data.offlineTrackingEnabled = p_input.optBoolean("offlineTrackingEnabled", data.offlineTrackingEnabled);
        data.reportSuiteID = p_input.optString("reportSuiteID", null);
        data.trackingServer = p_input.optString("trackingServer", null);

        // Each entry of the persistentContext object is kept as a string.
        JSONObject context = p_input.optJSONObject("persistentContext");

        if (context != null) {
            Iterator<String> keys = context.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                data.persistentContext.put(key, context.optString(key));
            }
        }

        return data;
    }
}
