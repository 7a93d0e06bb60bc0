package com.jalsator.json;

import org.json.JSONObject;

/**
 * Decodes one JSON object into T. A throw means the input could not be decoded.
 */
public interface IJSONObjectDecoder<T>
{
    T decode(JSONObject p_value) throws Throwable;
}
