package com.jalsator.json;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Decodes a JSON array of strings into a list, in order. A null array gives an empty list.
 */
public class StringArrayListDecoder
{
    /**
     * Elements that are not strings are converted with their string form.
     */
    public ArrayList<String> decode(JSONArray p_value)
    {
        ArrayList<String> data = new ArrayList<>();

        if (p_value == null) return data;

        for (int i = 0; i < p_value.length(); i++) {
            data.add(p_value.optString(i));
        }

        return data;
    }
}
