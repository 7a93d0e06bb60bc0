/*
 * Copies the archives, navigation and marathons strings from JSON into a new StreamsConfig.
 */
package com.cybero.apps.network.config.data.decoders;

import com.cybero.apps.network.config.data.StreamsConfig;
import com.jalsator.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class StreamsConfigDecoder extends AbstractJSONDecoder<StreamsConfig>
{
    public StreamsConfig decode(JSONObject object) throws Throwable
    {
        StreamsConfig config = new StreamsConfig();
        // optString returns an empty string rather than null for a missing key, so these fields
        // are non-null after decoding.
        config.archives = object.optString("archives");
        config.navigation = object.optString("navigation");
        config.marathons = object.optString("marathons");

        return config;
    }
}
