package com.jalsator.ads.google.config;

import com.jalsator.dependencies.google.ads.config.GoogleAdConfig;
import com.jalsator.dependencies.google.ads.config.GoogleAdConfigDecoder;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

/**
 * The AbstractJSONDecoder form of GoogleAdConfigDecoder, for decoders built on that base.
 */
public class GoogleAdConfigJSONDecoder extends AbstractJSONDecoder<GoogleAdConfig>
{
    @Override
    public GoogleAdConfig decode(JSONObject p_value)
    {
        return new GoogleAdConfigDecoder().decode(p_value);
    }
}
