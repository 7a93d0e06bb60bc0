package com.jalsator.net.json;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Decodes a JSON array of strings into a string array, in order.
 */
public class StringArrayJSONDecoder
{
    public StringArrayJSONDecoder() {}

    /**
     * An element that is not a string throws JSONException.
     */
    public String[] decode(JSONArray p_value) throws JSONException
    {
        String[] data = new String[p_value.length()];

        for (int i = 0; i < data.length; i++) {
            data[i] = p_value.getString(i);
        }

        return data;
    }
}
