package com.jalsator.json;

import org.json.JSONArray;

import java.util.HashSet;

/**
 * Decodes a JSON array of strings into a set. A null array gives an empty set.
 */
public class StringHashSetDecoder
{
    /**
     * Elements that are not strings are converted with their string form.
     */
    public HashSet<String> decode(JSONArray p_value)
    {
        HashSet<String> data = new HashSet<>();

        if (p_value == null) return data;

        for (int i = 0; i < p_value.length(); i++) {
            data.add(p_value.optString(i));
        }

        return data;
    }
}
