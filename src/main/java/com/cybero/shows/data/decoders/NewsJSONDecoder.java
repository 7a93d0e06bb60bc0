/*
 * Turns a news JSON object into a Link, using "headline" as the title and "linkURL" as the url.
 */
package com.cybero.shows.data.decoders;

import com.cybero.shows.data.Link;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class NewsJSONDecoder extends AbstractJSONDecoder<Link>
{
	@Override
	public Link decode(JSONObject input) throws RuntimeException
	{
		try
		{
			final Link data = new Link();
			// type and imageURL are left null for news links.
			data.title = input.optString("headline");
			data.url = input.optString("linkURL");
			return data;
		}
		catch(Throwable e)
		{
			throw new RuntimeException(e.getMessage());
		}	
	}
}
