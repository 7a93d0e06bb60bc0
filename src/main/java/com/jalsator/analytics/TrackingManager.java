package com.jalsator.analytics;

import android.app.Activity;

import com.jalsator.app.ActivityLifeCycleState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Dispatches tracks and activity lifecycle changes to the registered trackers, in the order they
 * were added. A track made before any tracker is registered reaches no one.
 */
public class TrackingManager implements ITrackHandler
{
    protected final Map<String, ITracker> m_trackers = new LinkedHashMap<>();

    /**
     * Registering under an ID already in use replaces that tracker.
     */
    public synchronized void addTracker(String id, ITracker tracker)
    {
        m_trackers.put(id, tracker);
    }

    public void setActivityState(Activity activity, ActivityLifeCycleState state)
    {
        for (ITracker tracker : trackers()) {
            tracker.setActivityState(activity, state);
        }
    }

    public void track(ITrack track)
    {
        for (ITracker tracker : trackers()) {
            tracker.track(track);
        }
    }

    /**
     * A copy, so a tracker added while dispatching does not disturb the loop.
     */
    protected synchronized ArrayList<ITracker> trackers()
    {
        return new ArrayList<>(m_trackers.values());
    }
}
