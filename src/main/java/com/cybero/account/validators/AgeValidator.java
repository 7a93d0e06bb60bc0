package com.cybero.account.validators;

import java.util.Calendar;

public class AgeValidator
{

	public static boolean validate(Calendar date)
	{
		//reference date ~18 yrs ago
		Calendar c = Calendar.getInstance();
		// 936 weeks is 18 x 52, or 6552 days, about three weeks short of 18 calendar years.
		c.add(Calendar.WEEK_OF_YEAR, -936);

		//true only if supplied date is more recent than the reference date
		return date != null && date.compareTo(c) > 0;
	}

}
