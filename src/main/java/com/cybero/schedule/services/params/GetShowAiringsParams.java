/*
 * Holds the show id and time zone that GetShowAiringsService substitutes into its URL template.
 */
package com.cybero.schedule.services.params;

import com.cybero.schedule.constants.ScheduleTimeZone;

import java.util.TimeZone;

public class GetShowAiringsParams
{
	public String showID;
	public ScheduleTimeZone timezone;

	public GetShowAiringsParams()
	{
		// The zone defaults to the short non-daylight name of the device's default zone, and
		// showID stays null here, so it must be set before loading.
		this.timezone = ScheduleTimeZone.create(TimeZone.getTimeZone(TimeZone.getDefault().getID()).getDisplayName(false, TimeZone.SHORT));
	}

	public GetShowAiringsParams(String p_showID)
	{
		this.showID = p_showID;
		this.timezone = ScheduleTimeZone.create(TimeZone.getTimeZone(TimeZone.getDefault().getID()).getDisplayName(false, TimeZone.SHORT));
	}

	public GetShowAiringsParams(String p_showID, ScheduleTimeZone p_timezone)
	{
		this.showID = p_showID;
		this.timezone = p_timezone;
	}
}
