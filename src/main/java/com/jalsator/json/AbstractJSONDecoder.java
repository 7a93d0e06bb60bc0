package com.jalsator.json;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Base decoder: subclasses decode one object, and an array is decoded element by element with it.
 */
public abstract class AbstractJSONDecoder<T> implements IJSONDecoder<T>
{
    @Override
    public abstract T decode(JSONObject p_value) throws Throwable;

    /**
     * A null array gives an empty list. An element that is not an object or fails to decode is
     * skipped, so the list can be shorter than the array; order is kept.
     */
    @Override
    public ArrayList<T> decode(JSONArray p_value)
    {
        ArrayList<T> data = new ArrayList<>();

        if (p_value == null) return data;

        for (int i = 0; i < p_value.length(); i++) {
            try {
                data.add(decode(p_value.getJSONObject(i)));
            }
            catch (Throwable e) {
                // malformed element: skipped
            }
        }

        return data;
    }
}
