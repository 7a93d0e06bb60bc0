package com.jalsator.dependencies.google.cast.config;

import com.jalsator.json.IJSONObjectDecoder;

import org.json.JSONObject;

/**
 * Decodes the "googlecast" object of the app config; no key of it is used (see GoogleCastConfig).
 */
public class GoogleCastConfigDecoder implements IJSONObjectDecoder<GoogleCastConfig>
{
    @Override
    public GoogleCastConfig decode(JSONObject p_value)
    {
        return new GoogleCastConfig();
    }
}
