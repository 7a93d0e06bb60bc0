/*
 * Reads a BumpRatingConfig from a JSON object whose url, dislike and like keys are all optional,
 * defaulting to "" and 0.
 */
package com.cybero.bumps.config.decoders;

import com.cybero.bumps.config.BumpRatingConfig;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class BumpRatingConfigJSONDecoder extends AbstractJSONDecoder<BumpRatingConfig>
{
	@Override
	public BumpRatingConfig decode(JSONObject p_input)throws RuntimeException
	{
		try
		{
			BumpRatingConfig data = new BumpRatingConfig();
			data.url = p_input.optString("url");
			// optInt also falls back to 0 when the value is present but not numeric, rather than
			// failing.
			data.dislike = p_input.optInt("dislike");
			data.like = p_input.optInt("like");
			return data;
		}
		catch(Exception e)
		{
			throw new RuntimeException(e.getMessage());
		}
	}
}
