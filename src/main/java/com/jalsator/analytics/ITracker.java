package com.jalsator.analytics;

import android.app.Activity;

import com.jalsator.app.ActivityLifeCycleState;

/**
 * An analytics back end registered with the TrackingManager. It receives every track and every
 * lifecycle change of the activity.
 */
public interface ITracker
{
    void setActivityState(Activity activity, ActivityLifeCycleState state);

    void track(ITrack track);
}
