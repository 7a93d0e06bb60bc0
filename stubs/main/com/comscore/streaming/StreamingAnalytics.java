/*
 * Stand-in for the comScore Analytics SDK 6 (com.comscore:android-analytics), which Maven
 * Central does not serve here (not the real SDK): one streaming-measurement session. It keeps the asset
 * metadata and the play/pause events it is told about, and logs each; nothing is sent anywhere.
 */
package com.comscore.streaming;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class StreamingAnalytics {

    private static final String TAG = "comScore";

    private Object m_metadata;
    // "play" and "pause", each with the metadata current at the time
    private final List<Object[]> m_events = new ArrayList<>();

    public StreamingAnalytics() {}

    public void setMetadata(ContentMetadata metadata) {
        m_metadata = metadata;
    }

    public void setMetadata(AdvertisementMetadata metadata) {
        m_metadata = metadata;
    }

    public void notifyPlay() {
        record("play");
    }

    public void notifyPause() {
        record("pause");
    }

    private void record(String event) {
        m_events.add(new Object[]{event, m_metadata});
        Log.d(TAG, event + " " + m_metadata);
    }
}
