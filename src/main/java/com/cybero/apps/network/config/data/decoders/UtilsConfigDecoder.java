/*
 * Builds a UtilsConfig from daysUntilOld and the tvRatings array.
 */
package com.cybero.apps.network.config.data.decoders;

import com.cybero.apps.network.config.data.UtilsConfig;
import com.jalsator.json.IJSONObjectDecoder;

import org.json.JSONObject;

public class UtilsConfigDecoder implements IJSONObjectDecoder<UtilsConfig>
{
    public UtilsConfig decode(JSONObject object) throws Throwable
    {
        UtilsConfig config = new UtilsConfig();
        // Defaults to 0 when the key is missing.
        config.daysUntilOld = object.optInt("daysUntilOld");
        // optJSONArray returns null when tvRatings is missing, which makes TVRatingMapDecoder
        // throw on array.length().
        config.tvRatings = new TVRatingMapDecoder().decode(object.optJSONArray("tvRatings"));

        return config;
    }
}
