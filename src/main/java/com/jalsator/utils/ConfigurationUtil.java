package com.jalsator.utils;

import android.content.Context;
import android.content.res.Configuration;

public class ConfigurationUtil
{
	/**
	 * True when the current configuration asks for the night (dark) UI mode.
	 */
	public static boolean isDarkMode(Context p_context)
	{
		int mode = p_context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

		return mode == Configuration.UI_MODE_NIGHT_YES;
	}
}
