/*
 * Turns a JSON object into a Link, mapping title, type and linkURL; imageURL is never set and
 * stays null.
 */
package com.cybero.shows.data.decoders;

import com.cybero.shows.data.Link;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class LinkJSONDecoder extends AbstractJSONDecoder<Link>
{
	@Override
	public Link decode(JSONObject input) throws RuntimeException
	{
		try
		{
			final Link data = new Link();
			data.title = input.optString("title");
			data.type = input.optString("type");
			// The JSON key "linkURL" feeds the url field; missing keys give empty strings through
			// optString.
			data.url = input.optString("linkURL");
			return data;
		}
		catch(Throwable e)
		{
			throw new RuntimeException(e.getMessage());
		}	
	}
}
