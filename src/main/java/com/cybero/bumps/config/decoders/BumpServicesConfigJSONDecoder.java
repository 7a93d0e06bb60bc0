/*
 * Reads the services section into a BumpServicesConfig. Most entries are plain endpoint strings,
 * but getBumps and rating are nested objects passed to their own decoders, and any
 * RuntimeException from those passes through this method's catch.
 */
package com.cybero.bumps.config.decoders;

import com.cybero.bumps.config.BumpServicesConfig;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class BumpServicesConfigJSONDecoder extends AbstractJSONDecoder<BumpServicesConfig>
{
	@Override
	public BumpServicesConfig decode(JSONObject p_input) throws RuntimeException
	{
		try
		{
			BumpServicesConfig data = new BumpServicesConfig();
			data.clean = p_input.optString("clean");
			// Unlike its neighbours, flagInappropriate is read with getString, so a missing key
			// aborts the whole decode.
			data.flagInappropriate = p_input.getString("flagInappropriate");
			data.getBumpByID = p_input.optString("getBumpByID");
			data.getBumps = new BumpListConfigJSONDecoder().decode(p_input.getJSONObject("getBumps"));
			data.getBumpsByUser = p_input.optString("getBumpsByUser");
			data.getFeaturedBump = p_input.optString("getFeaturedBump");
			data.rating = new BumpRatingConfigJSONDecoder().decode(p_input.getJSONObject("rating"));
			data.saveBump = p_input.optString("saveBump");
			data.trackView = p_input.optString("trackView");
			return data;
		}
		catch(Exception e)
		{
			throw new RuntimeException(e.getMessage());
		}
	}
}
