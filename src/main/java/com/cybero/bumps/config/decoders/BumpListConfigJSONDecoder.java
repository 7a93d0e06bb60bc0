/*
 * Reads a BumpListConfig from one JSON object; neither key is required, so url becomes "" and
 * itemsPerPage becomes 100 when missing.
 */
package com.cybero.bumps.config.decoders;

import com.cybero.bumps.config.BumpListConfig;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class BumpListConfigJSONDecoder extends AbstractJSONDecoder<BumpListConfig>
{
	@Override
	public BumpListConfig decode(JSONObject p_input) throws RuntimeException
	{
		try
		{
			BumpListConfig data = new BumpListConfig();
			data.url = p_input.optString("url");
			data.itemsPerPage = p_input.optInt("itemsPerPage", 100);
			return data;
		}
		catch(Exception e)
		{
			// Errors leave as a RuntimeException carrying only the message.
			throw new RuntimeException(e.getMessage());
		}
	}
}
