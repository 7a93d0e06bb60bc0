/*
 * Builds an AdsConfig by handing the auditude, google and simple sub-objects to their own
 * decoders.
 */
package com.cybero.apps.network.config.data.decoders;

import com.cybero.apps.network.config.data.AdsConfig;
import com.cybero.dependencies.auditude.ssai.config.AuditudeConfigDecoder;
import com.jalsator.ads.simple.config.SimpleAdConfigDecoder;
import com.jalsator.dependencies.google.ads.config.GoogleAdConfigDecoder;
import com.jalsator.json.IJSONObjectDecoder;

import org.json.JSONObject;

public class AdsConfigDecoder implements IJSONObjectDecoder<AdsConfig>
{
    public AdsConfig decode(JSONObject object) throws Throwable
    {
        AdsConfig config = new AdsConfig();
        // getJSONObject throws if the key is missing or is not an object. That makes all three
        // sections required, and a failure in any one aborts the whole decode.
        config.auditude = new AuditudeConfigDecoder().decode(object.getJSONObject("auditude"));
        config.google = new GoogleAdConfigDecoder().decode(object.getJSONObject("google"));
        config.simple = new SimpleAdConfigDecoder().decode(object.getJSONObject("simple"));

        return config;
    }
}
