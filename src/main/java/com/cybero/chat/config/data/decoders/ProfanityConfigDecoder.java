/*
 * Builds a ProfanityConfig by decoding the JSON "replacements" and "words" arrays into string
 * lists with one StringArrayListDecoder.
 */
package com.cybero.chat.config.data.decoders;

import com.cybero.chat.config.data.ProfanityConfig;
import com.jalsator.json.IJSONObjectDecoder;
import com.jalsator.json.StringArrayListDecoder;

import org.json.JSONObject;

/**
 * Decode json data to Profanity Filter config
 * 
 */
public class ProfanityConfigDecoder implements IJSONObjectDecoder<ProfanityConfig>
{
	public ProfanityConfigDecoder() 
	{
		
	}

	@Override
	public ProfanityConfig decode(JSONObject input) throws Throwable 
	{
		StringArrayListDecoder decoder = new StringArrayListDecoder();
		
		ProfanityConfig output = new ProfanityConfig();
		
		// getJSONArray throws when a key is missing or not an array, so both arrays are required
		// and decode fails instead of keeping the empty defaults.
		output.replacements = decoder.decode(input.getJSONArray("replacements"));
		output.words = decoder.decode(input.getJSONArray("words"));
		
		return output;
	}

}
