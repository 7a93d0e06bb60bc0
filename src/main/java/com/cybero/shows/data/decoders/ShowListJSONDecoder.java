/*
 * Builds a ShowList from JSON: a featured video decoded from "featured_video" and the shows
 * decoded from the "shows" array.
 */
package com.cybero.shows.data.decoders;

import com.cybero.shows.data.Show;
import com.cybero.shows.data.ShowList;
import com.cybero.videos.data.Video;
import com.cybero.videos.data.decoders.VideoJSONDecoder;
import com.jalsator.net.json.AbstractJSONDecoder;

import java.util.ArrayList;

import org.json.JSONObject;

public class ShowListJSONDecoder extends AbstractJSONDecoder<ShowList>
{
	@Override
	public ShowList decode(JSONObject input) throws RuntimeException
	{
		try
		{
			final ShowList data = new ShowList();
			data.featuredVideo = (Video)new VideoJSONDecoder().decode(input.optString("featured_video"));
			// getJSONArray throws if "shows" is missing or is not an array, and the whole list
			// then fails as a RuntimeException.
			data.shows = (ArrayList<Show>)new ShowJSONDecoder().decode(input.getJSONArray("shows"));
			return data;
		}
		catch(Throwable e)
		{
			throw new RuntimeException(e.getMessage());
		}
	}
}
