/*
 * Stand-in for the Krux (Salesforce DMP) Android SDK's KruxEventAggregator, which Maven Central does
 * not serve (not the real SDK): records in the log that it was started and which events were fired;
 * nothing is sent anywhere and no audience segments come back.
 */
package com.krux.androidsdk.aggregator;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class KruxEventAggregator {

    private static final String TAG = "Krux";

    private KruxEventAggregator() {}

    public static void initialize(Context context, String configId, KruxSegments segmentsCallback, boolean debug) {
        Log.d(TAG, "initialize " + configId + (debug ? " (debug)" : ""));
    }

    public static void fireEvent(String eventUid, Bundle attributes) {
        Log.d(TAG, "event " + eventUid + " " + attributes);
    }
}
