package com.jalsator.utils;

import android.content.Context;
import android.os.Build;

/**
 * Device maker helpers.
 */
public final class OSUtil
{
    private OSUtil()
    {
    }

    /**
     * True on devices made by Amazon (Fire tablets and Fire TV).
     */
    public static boolean isAmazon()
    {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * True on Fire TV devices.
     */
    public static boolean isAmazonTV(Context context)
    {
        return isAmazon() && context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
    }
}
