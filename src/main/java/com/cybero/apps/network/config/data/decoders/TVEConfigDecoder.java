/*
 * Builds a TVEConfig from the nested auth.nativesdk object through AdobePassConfigDecoder.
 */
package com.cybero.apps.network.config.data.decoders;

import com.cybero.apps.network.config.data.TVEConfig;
import com.jalsator.json.IJSONObjectDecoder;
import com.valdano.tve.managers.nativesdk.config.AdobePassConfigDecoder;

import org.json.JSONObject;

public class TVEConfigDecoder implements IJSONObjectDecoder<TVEConfig>
{
    public TVEConfig decode(JSONObject object) throws Throwable
    {
        TVEConfig config = new TVEConfig();
        // optJSONObject returns null when auth is absent, so the chained call then throws
        // NullPointerException. A missing nativesdk instead passes null on to
        // AdobePassConfigDecoder.
        config.auth = new AdobePassConfigDecoder().decode(object.optJSONObject("auth").optJSONObject("nativesdk"));
        return config;
    }
}
