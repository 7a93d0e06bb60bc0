/*
 * Stand-in for the Adobe Experience Platform Mobile SDK 1.x (com.adobe.marketing.mobile: sdk-core, analytics),
 * which Maven Central does not serve (not the real SDK). MobileCore keeps what the app sets up (application,
 * log level, app id, registered extensions) and records the states and actions it is asked to
 * track and the lifecycle starts and pauses, writing each to the log; nothing is sent anywhere.
 */
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobileCore {

    private static final String TAG = "AdobeMobileCore";
    private static final String k_VERSION = "1.0.0-standin";

    private static Application s_application;
    private static LoggingMode s_logLevel;
    private static String s_appId;
    private static final List<String> s_extensions = new ArrayList<>();
    // each tracked call: "state", "action", "lifecycleStart" or "lifecyclePause", its name (null for
    // the lifecycle) and its data
    private static final List<Object[]> s_tracked = new ArrayList<>();

    private MobileCore() {}

    public static synchronized void setApplication(Application application) {
        s_application = application;
    }

    static synchronized Application getApplication() {
        return s_application;
    }

    public static synchronized void setLogLevel(LoggingMode mode) {
        s_logLevel = mode;
    }

    /**
     * Starts the core with the registered extensions. The callback gets null on success; without
     * an application (setApplication) it fails.
     */
    public static void start(AdobeCallbackWithError<?> callback) {
        boolean started;
        synchronized (MobileCore.class) {
            started = s_application != null;
        }
        if (callback == null)
            return;
        if (started)
            callback.call(null);
        else
            callback.fail(AdobeError.UNEXPECTED_ERROR);
    }

    public static synchronized void configureWithAppID(String appId) {
        s_appId = appId;
        log("configureWithAppID " + appId);
    }

    public static String extensionVersion() {
        return k_VERSION;
    }

    public static void trackState(String state, Map<String, String> contextData) {
        record("state", state, contextData);
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        record("action", action, contextData);
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        record("lifecycleStart", null, additionalContextData);
    }

    public static void lifecyclePause() {
        record("lifecyclePause", null, null);
    }

    static synchronized void registerExtension(String name) throws InvalidInitException {
        if (s_application == null)
            throw new InvalidInitException();
        if (!s_extensions.contains(name))
            s_extensions.add(name);
    }

    private static synchronized void record(String kind, String name, Map<String, String> contextData) {
        Map<String, String> data = contextData == null ? new HashMap<>() : new HashMap<>(contextData);
        s_tracked.add(new Object[]{kind, name, data});
        log(kind + " " + name + " " + data);
    }

    private static void log(String message) {
        if (s_logLevel != null)
            Log.d(TAG, message);
    }
}
