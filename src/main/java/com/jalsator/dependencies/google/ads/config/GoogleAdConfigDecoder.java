package com.jalsator.dependencies.google.ads.config;

import com.jalsator.json.IJSONObjectDecoder;

import org.json.JSONObject;

/**
 * Borrowed by the config branch so that the config decoders compile; the owner's class replaces it.
 * Reads nothing yet.
 */
public class GoogleAdConfigDecoder implements IJSONObjectDecoder<GoogleAdConfig>
{
    @Override
    public GoogleAdConfig decode(JSONObject p_value)
    {
        return new GoogleAdConfig();
    }
}
