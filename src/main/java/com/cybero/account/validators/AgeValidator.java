package com.cybero.account.validators;

import java.util.Calendar;

public class AgeValidator
{

	public static boolean validate(Calendar date)
	{
		//reference date ~18 yrs ago
		Calendar c = Calendar.getInstance();
		c.add(Calendar.YEAR, -18);

		//true only if supplied date is more recent than the reference date
		return date != null && date.compareTo(c) > 0;
	}

}
