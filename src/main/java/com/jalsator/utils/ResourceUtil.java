package com.jalsator.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Resource helpers.
 */
public final class ResourceUtil
{
    private ResourceUtil()
    {
    }

    /**
     * The dimension in whole pixels, as for a size (rounded, at least 1 for a non-zero value).
     */
    public static int getDimenAsInt(int resId, Context context)
    {
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static float getDimenAsFloat(int resId, Context context)
    {
        return context.getResources().getDimension(resId);
    }

    public static int getInteger(int resId, Context context)
    {
        return context.getResources().getInteger(resId);
    }

    public static float convertDpToPixels(float dp, Context context)
    {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
