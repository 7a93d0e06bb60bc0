/*
 * Builds a ShowConfig from JSON by copying the details URL and the list URL as strings.
 */
package com.cybero.apps.network.config.data.decoders;

import com.cybero.apps.network.config.data.ShowConfig;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class ShowConfigJSONDecoder extends AbstractJSONDecoder<ShowConfig>{
    public ShowConfig decode(JSONObject json) throws RuntimeException {
        try {
            ShowConfig data = new ShowConfig();

            // Absent keys become empty strings through optString, so neither field is required.
            data.detailsURL = json.optString("detailsURL");
            data.listURL = json.optString("listURL");

            return data;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
