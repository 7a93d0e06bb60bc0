/*
 * Stand-in for the comScore Analytics SDK 6 (com.comscore:android-analytics), which Maven
 * Central does not serve here (not the real SDK). Holds the one Configuration and records, in the log, that
 * the SDK was started and when the app entered and left the foreground; nothing is sent anywhere.
 */
package com.comscore;

import android.content.Context;
import android.util.Log;

public class Analytics {

    private static final Configuration s_configuration = new Configuration();

    private Analytics() {}

    public static Configuration getConfiguration() {
        return s_configuration;
    }

    public static void start(Context context) {
        Log.d("comScore", "start");
    }

    public static void notifyEnterForeground() {
        Log.d("comScore", "enter foreground");
    }

    public static void notifyExitForeground() {
        Log.d("comScore", "exit foreground");
    }
}
