/*
 * Builds a CastConfig by passing the googlecast sub-object to GoogleCastConfigDecoder.
 */
package com.cybero.apps.network.config.data.decoders;

import com.cybero.apps.network.config.data.CastConfig;
import com.jalsator.dependencies.google.cast.config.GoogleCastConfigDecoder;
import com.jalsator.json.IJSONObjectDecoder;

import org.json.JSONObject;

public class CastConfigDecoder implements IJSONObjectDecoder<CastConfig>
{
    public CastConfig decode(JSONObject object) throws Throwable
    {
        CastConfig config = new CastConfig();
        // getJSONObject throws if googlecast is absent, so the key is required.
        config.googlecast = new GoogleCastConfigDecoder().decode(object.getJSONObject("googlecast"));

        return config;
    }
}
