/*
 * Reads the share section's facebook, googlePlus and twitter strings into a BumpShareConfig.
 */
package com.cybero.bumps.config.decoders;

import com.cybero.bumps.config.BumpShareConfig;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class BumpShareConfigJSONDecoder extends AbstractJSONDecoder<BumpShareConfig>
{
	@Override
	public BumpShareConfig decode(JSONObject p_input) throws RuntimeException
	{
		try
		{
			BumpShareConfig data = new BumpShareConfig();
			// optString keeps each key optional, and an absent one becomes an empty string rather
			// than null, so a null check will not detect it as missing.
			data.facebook = p_input.optString("facebook");
			data.googlePlus = p_input.optString("googlePlus");
			data.twitter = p_input.optString("twitter");
			return data;
		}
		catch(Exception e)
		{
			throw new RuntimeException(e.getMessage());
		}
	}
}
