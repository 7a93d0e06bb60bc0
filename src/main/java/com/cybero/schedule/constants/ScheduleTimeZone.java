package com.cybero.schedule.constants;

/**
 * The US time zones the schedule is published for. The value is the zone's short name, as in
 * TimeZone.getDisplayName(false, TimeZone.SHORT).
 */
public enum ScheduleTimeZone
{
	EST("EST"),
	CST("CST"),
	MST("MST"),
	PST("PST"),
	AKST("AKST"),
	HST("HST");

	private final String m_value;

	ScheduleTimeZone(String p_value)
	{
		m_value = p_value;
	}

	public String getValue()
	{
		return m_value;
	}

	/**
	 * The zone with the given short name, ignoring case; EST for any other name (and for null).
	 */
	public static ScheduleTimeZone create(String p_value)
	{
		for (ScheduleTimeZone zone : values())
		{
			if (zone.m_value.equalsIgnoreCase(p_value)) return zone;
		}

		return EST;
	}
}
