package com.jalsator.json;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Decodes a JSON array into a list of T. A throw means the input could not be decoded.
 */
public interface IJSONArrayDecoder<T>
{
    ArrayList<T> decode(JSONArray p_value) throws Throwable;
}
