/*
 * Both tests pass two tracks through a tracker that has one registered handler, then drive
 * setActivityState and read what the SDKs logged under their tags in Robolectric's ShadowLog.
 * setUp sets Adobe MobileCore logging to DEBUG and clears the log, so each test sees only its own
 * lines. log collects the message texts for one tag in the order they were written.
 */
package com.jalsator.dependencies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;
import com.jalsator.analytics.ITrack;
import com.jalsator.analytics.Track;
import com.jalsator.app.ActivityLifeCycleState;
import com.jalsator.dependencies.comscore.ComscoreTracker;
import com.jalsator.dependencies.omniture.OmnitureTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The Omniture and comScore trackers hand each track to the handler registered for its ID (others
 * are dropped), and turn the activity's resume and pause into the SDKs' lifecycle calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackersTest
{
    private Activity m_activity;

    @Before
    public void setUp()
    {
        // Built but never created or resumed; the trackers see lifecycle changes only through
        // setActivityState.
        m_activity = Robolectric.buildActivity(Activity.class).get();
        // The Omniture assertions read MobileCore's lifecycle calls from the log at this level.
        MobileCore.setLogLevel(LoggingMode.DEBUG);
        ShadowLog.clear();
    }

    @Test
    public void omnitureRoutesTracksByIdAndFollowsTheActivity()
    {
        OmnitureTracker tracker = new OmnitureTracker();
        List<ITrack> handled = new ArrayList<>();
        Track page = new Track("page");

        tracker.addHandler("page", handled::add);
        // Context put in before RESUMED is expected inside the lifecycleStart log line as
        // AppName=network.
        tracker.initialLifeCycleContext.put("AppName", "network");

        tracker.track(page);
        tracker.track(new Track("unhandled"));
        assertEquals(List.of(page), handled);

        tracker.setActivityState(m_activity, ActivityLifeCycleState.RESUMED);
        // Three state changes give two calls: RESUMED starts the lifecycle, PAUSED pauses it, and
        // STOPPED logs nothing.
        tracker.setActivityState(m_activity, ActivityLifeCycleState.STOPPED);
        tracker.setActivityState(m_activity, ActivityLifeCycleState.PAUSED);

        List<String> calls = log("AdobeMobileCore");
        assertEquals(2, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("lifecycleStart") && calls.get(0).contains("AppName=network"));
        assertTrue(calls.get(1), calls.get(1).startsWith("lifecyclePause"));
    }

    @Test
    public void comscoreRoutesTracksByIdAndFollowsTheActivity()
    {
        ComscoreTracker tracker = new ComscoreTracker();
        List<ITrack> handled = new ArrayList<>();
        Track started = new Track("started");

        tracker.addHandler("started", handled::add);

        tracker.track(started);
        tracker.track(new Track("unhandled"));
        assertEquals(List.of(started), handled);

        tracker.setActivityState(m_activity, ActivityLifeCycleState.RESUMED);
        // CREATED maps to no comScore call; only RESUMED and PAUSED become enter and exit
        // foreground.
        tracker.setActivityState(m_activity, ActivityLifeCycleState.CREATED);
        tracker.setActivityState(m_activity, ActivityLifeCycleState.PAUSED);

        assertEquals(List.of("enter foreground", "exit foreground"), log("comScore"));
    }

    private static List<String> log(String tag)
    {
        // Keeps only the message texts, dropping levels and tags.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
