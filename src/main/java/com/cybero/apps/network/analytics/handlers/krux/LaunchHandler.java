/*
 * Fires one launch event through the event aggregator on every track call, whatever the track
 * holds. Each event is tagged with an event id read once from string resources.
 */
package com.cybero.apps.network.analytics.handlers.krux;

import android.content.Context;
import android.os.Bundle;

import com.cybero.apps.network.R;
import com.jalsator.analytics.ITrack;
import com.jalsator.analytics.ITrackHandler;
import com.krux.androidsdk.aggregator.KruxEventAggregator;

public class LaunchHandler implements ITrackHandler {

    protected String m_launchID;

    public LaunchHandler(Context context) {
        // Read only at construction, so a changed resource needs a new handler.
        m_launchID = context.getString(R.string.krux_event_launch_id);
    }


    @Override
    public void track(ITrack track) {
        Bundle bundle = new Bundle();
        bundle.putString("event_id", m_launchID);
        bundle.putString("application", "launch");
        KruxEventAggregator.fireEvent("event_uid", bundle);
    }
}
