/*
 * Decoding contract shared by the decoders here: from text, from any parsed value, from a JSON
 * object, or from a JSON array into a list.
 */
package com.jalsator.net.json;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IJSONDecoder
{
	
	public Object decode(JSONObject p_value) throws Throwable;
	public Object decode(String p_input) throws Throwable;
	public Object decode(Object p_input) throws Throwable;
	public ArrayList<?> decode(JSONArray p_value) throws Throwable;
	
}
