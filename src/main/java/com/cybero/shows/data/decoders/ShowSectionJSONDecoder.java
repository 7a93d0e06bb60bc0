/*
 * Builds a ShowSection from a JSON object whose "show" entry is required and whose other sections
 * are optional. Each present section is handed to its own decoder; an absent one leaves the empty
 * list or null field that the ShowSection constructor set.
 */
package com.cybero.shows.data.decoders;

import com.cybero.playlists.data.Playlist;
import com.cybero.playlists.data.decoders.PlaylistJSONDecoder;
import com.cybero.shows.data.Link;
import com.cybero.shows.data.Show;
import com.cybero.shows.data.ShowSection;
import com.cybero.videos.data.Video;
import com.cybero.videos.data.decoders.VideoJSONDecoder;
import com.jalsator.net.json.AbstractJSONDecoder;

import java.util.ArrayList;

import org.json.JSONObject;

public class ShowSectionJSONDecoder extends AbstractJSONDecoder<ShowSection>
{
	@Override
	public ShowSection decode(JSONObject input) throws RuntimeException
	{
		try
		{
			final ShowSection data = new ShowSection();
			// getJSONObject throws when "show" is missing, so a section without a show fails as a
			// RuntimeException.
			data.info = (Show)new ShowJSONDecoder().decode(input.getJSONObject("show"));
			
			if(input.has("moreFromLinks"))
			{
				// If "moreFromLinks" exists but is not an array, getJSONArray throws and the whole
				// section fails.
				data.links = (ArrayList<Link>)new LinkJSONDecoder().decode(input.getJSONArray("moreFromLinks"));
			}
			// Only an object is decoded; any other value for "news" leaves news null.
			if(input.has("news") && input.get("news") instanceof JSONObject)
			{
				data.news = new NewsJSONDecoder().decode(input.getJSONObject("news"));
			}
			if(input.has("onlineOriginals"))
			{
				data.onlineOriginals = (ArrayList<Video>)new VideoJSONDecoder().decode(input.getJSONArray("onlineOriginals"));
			}
			// The related playlists are read only from the "collections" entry inside a
			// "relatedPlaylists" object; without it, playlists stays empty.
			if(input.has("relatedPlaylists") && input.get("relatedPlaylists") instanceof JSONObject && ((JSONObject)input.get("relatedPlaylists")).has("collections"))
			{
				data.playlists = (ArrayList<Playlist>)new PlaylistJSONDecoder().decode(input.getJSONObject("relatedPlaylists").optJSONArray("collections"));
			}
			
			return data;
		}
		catch(Throwable e)
		{
			throw new RuntimeException(e.getMessage());
		}
	}

}
