/*
 * Indexes shows by their scheduleID; when two shows share an ID, the later one in the list wins.
 */
package com.cybero.shows;

import com.cybero.shows.data.Show;

import java.util.ArrayList;
import java.util.HashMap;

public class ShowUtil
{
	public static HashMap<String,Show> getScheduleShowLookup(ArrayList<Show> shows)
	{
		HashMap<String,Show> result = new HashMap<String,Show>();
		for(final Show show:shows)
		{
			result.put(show.scheduleID, show);
		}
		return result;
	}
}
