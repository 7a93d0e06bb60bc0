/*
 * Builds the "featuredItemClicked" analytics event and puts the clicked item's content type under
 * "contentType".
 */
package com.cybero.apps.network.analytics.tracks;

import com.jalsator.analytics.Track;

public class FeaturedItemClickedTrack extends Track
{
	public static final String TYPE = "featuredItemClicked";

	public FeaturedItemClickedTrack(String p_type)
	{
		ID = TYPE;

		put("contentType", p_type);
	}
}
