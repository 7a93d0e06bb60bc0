/*
 * Builds a UtilsConfig from JSON, decoding the link-type and TV-rating arrays into maps and
 * copying a time string.
 */
package com.cybero.apps.network.config.data.decoders;

import com.cybero.apps.network.config.data.UtilsConfig;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class UtilsConfigJSONDecoder extends AbstractJSONDecoder<UtilsConfig> {
    public UtilsConfig decode(JSONObject json) throws RuntimeException {
        try {
            UtilsConfig data = new UtilsConfig();

            // optJSONArray returns null for a missing key, and the map decoders throw on null, so
            // both arrays are in effect required.
            data.linkTypes = new LinkTypeMapJSONDecoder().decode(json.optJSONArray("linkTypes"));
            data.time = json.optString("time");
            data.tvRatings = new TVRatingMapJSONDecoder().decode(json.optJSONArray("tvRatings"));

            return data;
        } catch (Throwable e) {
            throw new RuntimeException(e.getMessage());
        }
    }

}
