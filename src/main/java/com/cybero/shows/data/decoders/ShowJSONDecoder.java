/*
 * Decodes a show from JSON by first filling the fields it shares with a video collection, then
 * adding colours, ad id, featured flag, schedule id, episode count and series title. The public
 * decode creates a Show, hands it to the protected decode and wraps any failure in a
 * RuntimeException that keeps only the message. The two colour parsers follow the same steps: skip
 * when the key is absent, expand three-digit hex, default when empty, and fall back to a fixed
 * colour when parsing fails.
 */
package com.cybero.shows.data.decoders;

import android.graphics.Color;

import com.cybero.shows.data.Show;
import com.cybero.videos.data.VideoCollection;
import com.cybero.videos.data.decoders.VideoCollectionJSONDecoder;

import org.json.JSONObject;

public class ShowJSONDecoder extends VideoCollectionJSONDecoder
{
	@Override	
	public VideoCollection decode(JSONObject input) throws RuntimeException
	{
		try
		{
			final Show data = new Show();
			// Show is returned as a VideoCollection, so callers cast it back to Show.
			decode(data,input);
			return data;
		}
		catch(Throwable e)
		{
			throw new RuntimeException(e.getMessage());
		}
	}
	
	protected void decode(Show data, JSONObject input) throws Throwable
	{
		// Base-class fields are filled first; the show-specific fields below are set afterwards,
		// so they take precedence over anything the base decoder sets on the same fields.
		super.decode(data, input);
		this.parseBackgroundColor(data, input);
		this.parseTextColor(data, input);
		data.adID = input.optString("ad_id");
		data.featured = input.optBoolean("featured",false);
		data.scheduleID = input.optString("scarlett_id");
		data.totalEpisodes = input.optInt("totalEpisodes",0);
		data.seriesTitle = input.optString("title");
	}
	
	protected void parseBackgroundColor(Show data, JSONObject input)
	{
		// With neither key present, highlightColor keeps whatever value it already had.
		if(!input.has("highlight_color") && !input.has("background_color")) return;
		// highlight_color wins over background_color when both exist.
		String text = input.optString(input.has("highlight_color") ? "highlight_color" : "background_color","");
		// The first character is skipped, so "#f90" becomes "#ff9900"; any other length goes to
		// parseColor unchanged.
		if(text.length() == 4)
		{
			// expand shorthand "#rgb" to "#rrggbb"
			text = "#" + text.charAt(1) + text.charAt(1) + text.charAt(2) + text.charAt(2) + text.charAt(3) + text.charAt(3);
		}
		else if(text.length() == 0)
		{
			text = "#ff9900";
		}
		try
		{
			data.highlightColor = Color.parseColor(text);
		}
		catch(Throwable e)
		{
			// An unparseable value such as "orange!" falls back to the same orange used for an
			// empty value.
			data.highlightColor = Color.parseColor("#ff9900");
		}
	}
	
	protected void parseTextColor(Show data, JSONObject input)
	{
		// Absent key leaves textDefaultColor untouched; an empty or unparseable value becomes
		// white.
		if(!input.has("mobile_text_color")) return;
		String text = input.optString("mobile_text_color","");
		if(text.length() == 4)
		{
			// expand shorthand "#rgb" to "#rrggbb"
			text = "#" + text.charAt(1) + text.charAt(1) + text.charAt(2) + text.charAt(2) + text.charAt(3) + text.charAt(3);
		}
		else if(text.length() == 0)
		{
			text = "#ffffff";
		}
		try
		{
			data.textDefaultColor = Color.parseColor(text);
		}
		catch(Throwable e)
		{
			data.textDefaultColor = Color.parseColor("#ffffff");
		}	
	}
}
