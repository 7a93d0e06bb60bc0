/*
 * Reads the app's display label, version name and version code once into an immutable value, built
 * only by the static get factory.
 */
package com.jalsator.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * Name and version of the installed app, read from the package manager.
 */
public final class AppInfo
{
    public final String name;
    public final String versionName;
    public final int versionCode;

    /**
     * Private, so instances come only from get.
     */
    private AppInfo(String name, String versionName, int versionCode)
    {
        this.name = name;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    public static AppInfo get(Context context)
    {
        PackageInfo info = AppUtil.getPackageInfo(context);
        // The cast keeps only the low 32 bits of the long version code.
        return new AppInfo(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString(), info.versionName, (int) PackageInfoCompat.getLongVersionCode(info));
    }
}
