/*
 * Builds a BroadcastsConfig from JSON, reading the data URL directly and passing the simulcast
 * object to SimulcastConfigJSONDecoder.
 */
package com.cybero.apps.network.config.data.decoders;

import com.cybero.apps.network.config.data.BroadcastsConfig;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class BroadcastsConfigJSONDecoder extends AbstractJSONDecoder<BroadcastsConfig> {
    public BroadcastsConfig decode(JSONObject json) throws RuntimeException {
        try {
            BroadcastsConfig data = new BroadcastsConfig();

            // optString yields an empty string when dataURL is absent, while a missing simulcast
            // object throws.
            data.dataURL = json.optString("dataURL");
            data.simulcast = new SimulcastConfigJSONDecoder().decode(json.getJSONObject("simulcast"));

            return data;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
