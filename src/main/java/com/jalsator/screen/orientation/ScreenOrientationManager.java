package com.jalsator.screen.orientation;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.jalsator.events.RxBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Controls the orientation of the app's activity. Any object can hold a lock (counted once per
 * owner); while at least one lock is held the orientation stays as set, and when the last lock is
 * released the activity may rotate freely again. Orientation changes reported through update are
 * posted on this bus as ScreenOrientationChangedEvent.
 */
public class ScreenOrientationManager extends RxBus
{
    /**
     * Held weakly so the manager does not keep the activity alive.
     */
    protected WeakReference<Activity> m_activity;
    protected final List<Object> m_locks = new ArrayList<>();
    protected ScreenOrientation m_orientation = ScreenOrientation.PORTRAIT;

    public void setActivity(Activity activity)
    {
        m_activity = new WeakReference<>(activity);
        m_orientation = toOrientation(activity.getResources().getConfiguration());
    }

    /**
     * The current orientation of the activity, or the last known one without an activity.
     */
    public ScreenOrientation orientation()
    {
        Activity activity = activity();
        return activity != null ? toOrientation(activity.getResources().getConfiguration()) : m_orientation;
    }

    /**
     * Requests the orientation for the activity.
     */
    public void set(ScreenOrientation orientation)
    {
        Activity activity = activity();
        if (activity == null) return;

        activity.setRequestedOrientation(orientation == ScreenOrientation.LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Adds a lock for the owner; an owner holds at most one. Returns this, so the locked
     * orientation can be set right after.
     */
    public ScreenOrientationManager lock(Object owner)
    {
        if (!m_locks.contains(owner)) m_locks.add(owner);
        return this;
    }

    /**
     * Releases the owner's lock. When no lock is left the activity may rotate freely.
     */
    public void release(Object owner)
    {
        if (m_locks.remove(owner) && m_locks.isEmpty()) unlock();
    }

    /**
     * Releases every lock and lets the activity rotate freely.
     */
    public void release()
    {
        m_locks.clear();
        unlock();
    }

    public int lockCount()
    {
        return m_locks.size();
    }

    /**
     * To be called from the activity's onConfigurationChanged. Posts a
     * ScreenOrientationChangedEvent when the orientation differs from the last one seen.
     */
    public void update(Configuration configuration)
    {
        ScreenOrientation previous = m_orientation;
        m_orientation = toOrientation(configuration);

        if (m_orientation != previous) {
            post(new ScreenOrientationChangedEvent(m_orientation, previous));
        }
    }

    protected Activity activity()
    {
        return m_activity != null ? m_activity.get() : null;
    }

    protected void unlock()
    {
        Activity activity = activity();
        if (activity != null) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    protected static ScreenOrientation toOrientation(Configuration configuration)
    {
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ScreenOrientation.LANDSCAPE
                : ScreenOrientation.PORTRAIT;
    }
}
