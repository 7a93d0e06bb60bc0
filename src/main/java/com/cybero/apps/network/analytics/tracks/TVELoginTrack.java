package com.cybero.apps.network.analytics.tracks;

import com.jalsator.analytics.Track;

/**
 * A TV-provider sign-in succeeded, from the provider list of the given type.
 */
public class TVELoginTrack extends Track
{
	public static final String TYPE = "tveLogin";

	public TVELoginTrack(String p_listType)
	{
		ID = TYPE;

		if (p_listType != null) put("listType", p_listType);
	}
}
