/*
 * Builds a LatestConfig from JSON, reading its two fields with defaults rather than requiring
 * them.
 */
package com.cybero.apps.network.config.data.decoders;

import com.cybero.apps.network.config.data.LatestConfig;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class LatestConfigJSONDecoder extends AbstractJSONDecoder<LatestConfig>{
    public LatestConfig decode(JSONObject json) throws RuntimeException {
        try {
            LatestConfig data = new LatestConfig();

            data.dataURL = json.optString("dataURL");
            // An absent daysUntilOld becomes 0, and an absent dataURL becomes an empty string.
            data.daysUntilOld = json.optInt("daysUntilOld", 0);

            return data;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
