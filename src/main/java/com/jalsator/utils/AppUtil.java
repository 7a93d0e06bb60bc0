package com.jalsator.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * App package helpers.
 */
public final class AppUtil
{
    private AppUtil()
    {
    }

    /**
     * The package info of the app the context belongs to.
     */
    public static PackageInfo getPackageInfo(Context context)
    {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always installed
            throw new IllegalStateException(e);
        }
    }
}
