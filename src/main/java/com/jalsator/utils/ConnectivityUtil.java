/*
 * Reports whether the active network is connected, using the deprecated NetworkInfo API.
 */
package com.jalsator.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network helpers.
 */
public final class ConnectivityUtil
{
    private ConnectivityUtil()
    {
    }

    /**
     * True when the active network is connected.
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context)
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        if (manager == null) return false;

        NetworkInfo info = manager.getActiveNetworkInfo();
        // Having no active network at all also gives false.
        return info != null && info.isConnected();
    }
}
