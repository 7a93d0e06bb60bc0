package com.jalsator.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * An identifier of this device for this app: the Android ID, or, where the system gives none, a
 * random ID made once and kept in the app's preferences.
 */
public final class DeviceID
{
    private static final String k_PREFS = "com.jalsator.utils.DeviceID";
    private static final String k_KEY = "id";

    private DeviceID()
    {
    }

    public static String get(Context context)
    {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) return id;

        SharedPreferences prefs = context.getSharedPreferences(k_PREFS, Context.MODE_PRIVATE);
        id = prefs.getString(k_KEY, null);

        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(k_KEY, id).apply();
        }

        return id;
    }
}
