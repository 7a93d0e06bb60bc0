/*
 * Static helpers that read the default display's window size, convert dp to whole pixels with the
 * context's display metrics, and obtain fresh view IDs from the framework.
 */
package com.jalsator.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

/**
 * View helpers.
 */
public final class ViewUtil
{
    private ViewUtil()
    {
    }

    /**
     * Size of the default display's window area in pixels.
     */
    @SuppressWarnings("deprecation")
    public static Point getWindowSize(Context context)
    {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        // getSize fills the passed Point in place.
        manager.getDefaultDisplay().getSize(size);
        return size;
    }

    /**
     * The dp value in whole pixels, rounded.
     */
    public static int convertDpToPixels(Context context, int dp)
    {
        // Math.round rounds half up, so 3 dp at density 1.5 gives 4.5 and then 5 pixels.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int generateViewId()
    {
        // The framework hands out IDs that do not clash with resource IDs.
        return View.generateViewId();
    }
}
