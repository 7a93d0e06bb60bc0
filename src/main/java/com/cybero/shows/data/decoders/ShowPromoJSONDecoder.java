/*
 * Maps a promo JSON object's id, imageURL, linkURL, subheading and title onto a ShowPromo.
 */
package com.cybero.shows.data.decoders;

import com.cybero.shows.data.ShowPromo;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class ShowPromoJSONDecoder extends AbstractJSONDecoder<ShowPromo>
{
	@Override
	public ShowPromo decode(JSONObject input) throws RuntimeException
	{
		try
		{
			final ShowPromo data = new ShowPromo();
			// optString gives an empty string for a missing key, so a sparse object still yields a
			// promo instead of failing.
			data.ID = input.optString("id");
			data.imageURL = input.optString("imageURL");
			data.linkURL = input.optString("linkURL");
			data.subheading = input.optString("subheading");
			data.title = input.optString("title");
			return data;
		}
		catch(Exception e)
		{
			throw new RuntimeException(e.getMessage());
		}
	}

}
