package com.cybero.chat.config.data.decoders;

import com.cybero.chat.config.data.Color;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Decode the json array of color mappings to a map of colors by key
 *
 */
public class ColorConfigDecoder
{
	public ColorConfigDecoder()
	{

	}

	public HashMap<String, Color> decode(JSONArray input) throws Throwable
	{
		HashMap<String, Color> output = new HashMap<>();

		// A missing array gives no colors.
		for (int i = 0; input != null && i < input.length(); i++)
		{
			JSONObject item = input.getJSONObject(i);
			Color color = new Color(item.getString("key"), item.getString("value"));
			output.put(color.key, color);
		}

		return output;
	}
}
