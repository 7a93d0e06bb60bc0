package com.jalsator.screen;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.WindowManager;

/**
 * Screen helpers.
 */
public final class ScreenUtil
{
    private ScreenUtil()
    {
    }

    /**
     * TV when the UI mode is television; otherwise an x-large screen is a large tablet, a large
     * screen a small tablet, and anything smaller a phone.
     */
    public static ScreenType getScreenType(Context context)
    {
        Configuration config = context.getResources().getConfiguration();

        if ((config.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION) {
            return ScreenType.TV;
        }

        switch (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_XLARGE: return ScreenType.TABLET_LARGE;
            case Configuration.SCREENLAYOUT_SIZE_LARGE: return ScreenType.TABLET_SMALL;
            default: return ScreenType.PHONE;
        }
    }

    /**
     * Keeps the activity's screen on (true) or lets it turn off again (false). A null activity is
     * ignored.
     */
    public static void keepOn(Activity activity, boolean keepOn)
    {
        if (activity == null) return;

        if (keepOn) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
