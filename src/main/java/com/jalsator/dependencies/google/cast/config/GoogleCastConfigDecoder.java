package com.jalsator.dependencies.google.cast.config;

import com.jalsator.json.IJSONObjectDecoder;

import org.json.JSONObject;

/**
 * Borrowed by the config branch so that the config decoders compile; the owner's class replaces it.
 * Reads nothing yet.
 */
public class GoogleCastConfigDecoder implements IJSONObjectDecoder<GoogleCastConfig>
{
    @Override
    public GoogleCastConfig decode(JSONObject p_value)
    {
        return new GoogleCastConfig();
    }
}
