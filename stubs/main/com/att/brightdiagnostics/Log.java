/*
 * Stand-in for part of the AT&T Bright Diagnostics SDK (com.att.brightdiagnostics), whose library
 * Maven Central does not serve (not the real SDK); the tree holds only some of its plugin sources.
 * The SDK's log: hands on to android.util.Log.
 */
package com.att.brightdiagnostics;

public final class Log {
    private Log() {}

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void e(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }
}
