/*
 * Holds the day and time zone that GetBlockAiringsService substitutes into its URL template.
 */
package com.cybero.schedule.services.params;

import com.cybero.schedule.constants.ScheduleTimeZone;

import java.util.TimeZone;

public class GetBlockAiringsParams
{
	public int day;
	public ScheduleTimeZone timezone;

	public GetBlockAiringsParams()
	{
		// Defaults to the short standard-time name of the device zone, for example EST for
		// America/New_York even in summer, and leaves day at 0.
		this.timezone = ScheduleTimeZone.create(TimeZone.getTimeZone(TimeZone.getDefault().getID()).getDisplayName(false, TimeZone.SHORT));
	}

	public GetBlockAiringsParams(int p_day)
	{
		this(p_day, ScheduleTimeZone.create(TimeZone.getTimeZone(TimeZone.getDefault().getID()).getDisplayName(false, TimeZone.SHORT)));
	}

	public GetBlockAiringsParams(int p_day, ScheduleTimeZone p_timezone)
	{
		this.day = p_day;
		this.timezone = p_timezone;
	}
}
