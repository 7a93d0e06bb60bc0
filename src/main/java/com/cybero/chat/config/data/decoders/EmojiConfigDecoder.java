package com.cybero.chat.config.data.decoders;

import com.cybero.chat.channel.messages.emojis.Emoji;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Decode the json array of emojis to a map of emojis by their upper-case name (as messages look
 * them up)
 *
 */
public class EmojiConfigDecoder
{
	public EmojiConfigDecoder()
	{

	}

	public HashMap<String, Emoji> decode(JSONArray input) throws Throwable
	{
		HashMap<String, Emoji> output = new HashMap<>();

		// A missing array gives no emojis.
		for (int i = 0; input != null && i < input.length(); i++)
		{
			JSONObject item = input.getJSONObject(i);
			Emoji emoji = new Emoji(item.getString("id"), item.getString("url"));
			output.put(emoji.id.toUpperCase(), emoji);
		}

		return output;
	}
}
