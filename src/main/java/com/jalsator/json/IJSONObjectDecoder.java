package com.jalsator.json;

import org.json.JSONObject;

/**
 * Decodes a JSON object into T.
 */
public interface IJSONObjectDecoder<T>
{
    T decode(JSONObject p_value) throws Throwable;
}
