/*
 * Builds a BumpsConfig from the top-level config JSON. The categories and sounds arrays and the
 * services and share objects go to their own decoders, while featured and the builder's timeLimit
 * are read directly.
 */
package com.cybero.bumps.config.decoders;

import com.cybero.bumps.config.BumpsConfig;
import com.cybero.bumps.data.Category;
import com.cybero.bumps.data.Sound;
import com.cybero.bumps.data.decoders.CategoryJSONDecoder;
import com.cybero.bumps.data.decoders.SoundJSONDecoder;
import com.jalsator.net.json.AbstractJSONDecoder;

import java.util.ArrayList;

import org.json.JSONObject;

public class BumpConfigJSONDecoder extends AbstractJSONDecoder<BumpsConfig>
{	
	@Override
	public BumpsConfig decode(JSONObject p_input)throws RuntimeException
	{
		try
		{
			BumpsConfig data = new BumpsConfig();
			data.categories = (ArrayList<Category>)new CategoryJSONDecoder().decode(p_input.getJSONArray("categories"));
			data.featured = p_input.optString("featured");
			data.services = new BumpServicesConfigJSONDecoder().decode(p_input.getJSONObject("services"));
			data.share = new BumpShareConfigJSONDecoder().decode(p_input.getJSONObject("share"));
			data.sounds = (ArrayList<Sound>)new SoundJSONDecoder().decode(p_input.getJSONArray("sounds"));
			// timeLimit is optional and becomes 0 when absent, but its enclosing builder object is
			// required and getJSONObject throws without it.
			data.timeLimit = p_input.getJSONObject("builder").optInt("timeLimit");
			return data;
		}
		catch(Throwable e)
		{
			// Catches everything, including a failed ArrayList cast or a nested decoder's
			// exception, and rethrows with only the message, so the original stack trace is lost.
			throw new RuntimeException(e.getMessage());
		}	
	}
}
