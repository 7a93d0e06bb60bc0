package com.jalsator.ads.simple.config;

import com.jalsator.json.IJSONObjectDecoder;

import org.json.JSONObject;

/**
 * Borrowed by the config branch so that the config decoders compile; the owner's class replaces it.
 * Reads nothing yet.
 */
public class SimpleAdConfigDecoder implements IJSONObjectDecoder<SimpleAdConfig>
{
    @Override
    public SimpleAdConfig decode(JSONObject p_value)
    {
        return new SimpleAdConfig();
    }
}
