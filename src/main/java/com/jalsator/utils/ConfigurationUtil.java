package com.jalsator.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Configuration helpers.
 */
public final class ConfigurationUtil
{
    private ConfigurationUtil()
    {
    }

    /**
     * True when the context's configuration is in night (dark) mode.
     */
    public static boolean isDarkMode(Context context)
    {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }
}
