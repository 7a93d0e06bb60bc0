package com.cybero.apps.network.analytics.tracks;

import com.jalsator.analytics.Track;

/**
 * A page was shown: its page name and the section and subsection it belongs to.
 */
public class PageViewedTrack extends Track
{
	public static final String TYPE = "pageViewed";

	public PageViewedTrack(String p_page, String p_section, String p_subsection)
	{
		ID = TYPE;

		// Hashtable takes no null values, so missing ones are left out.
		if (p_page != null) put("page", p_page);
		if (p_section != null) put("section", p_section);
		if (p_subsection != null) put("subsection", p_subsection);
	}

	public String getPage()
	{
		return (String) get("page");
	}

	public String getSection()
	{
		return (String) get("section");
	}

	public String getSubsection()
	{
		return (String) get("subsection");
	}
}
