/*
 * Decodes a PIPConfig's url and refresh; an absent url gives an empty string and an absent refresh
 * gives 0.
 */
package com.cybero.apps.network.config.data.decoders;

import com.cybero.apps.network.config.data.PIPConfig;
import com.jalsator.json.IJSONObjectDecoder;

import org.json.JSONObject;

public class PIPConfigDecoder implements IJSONObjectDecoder<PIPConfig> {
    @Override
    public PIPConfig decode(JSONObject obj) throws Throwable{
        PIPConfig config = new PIPConfig();
        config.url = obj.optString("url");
        config.refresh = obj.optLong("refresh");
        return config;
    }
}
