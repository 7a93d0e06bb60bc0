package com.jalsator.json;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Decodes a JSON object whose values are objects into a map from each key to its decoded value.
 */
public class HashMapDecoder<T>
{
    protected IJSONObjectDecoder<T> m_decoder;

    public HashMapDecoder(IJSONObjectDecoder<T> decoder)
    {
        m_decoder = decoder;
    }

    /**
     * A null object gives an empty map. A value that is not an object, or fails to decode, throws.
     */
    public HashMap<String, T> decode(JSONObject p_value) throws Throwable
    {
        HashMap<String, T> data = new HashMap<>();

        if (p_value == null) return data;

        Iterator<String> keys = p_value.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            data.put(key, m_decoder.decode(p_value.getJSONObject(key)));
        }

        return data;
    }
}
