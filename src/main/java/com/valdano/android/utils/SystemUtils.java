package com.valdano.android.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * What kind of device the player runs on.
 */
public class SystemUtils
{
	/**
	 * A large or extra-large screen counts as a tablet.
	 */
	public static boolean isTabletDevice(Context context)
	{
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * "tablet" or "phone".
	 */
	public static String getDeviceType(Context context)
	{
		return isTabletDevice(context) ? "tablet" : "phone";
	}
}
