package com.cybero.simulcast.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cybero.simulcast.data.SimulcastBlock;
import com.jalsator.time.Time;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The feeds air 20:00-02:00 in their own zones (as in the stub's schedule); "now" is fixed through
 * the blocks' offset.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimulcastManagerTest
{
    private static final String EAST = "live-simulcast-east";
    private static final String WEST = "live-simulcast-west";

    private TimeZone m_defaultZone;

    @Before
    public void keepDefaultZone()
    {
        m_defaultZone = TimeZone.getDefault();
    }

    @After
    public void restoreDefaultZone()
    {
        TimeZone.setDefault(m_defaultZone);
    }

    /** A manager whose feeds see the given New York wall time as now. */
    private static SimulcastManager managerAt(int hour, int minute, int second, int millis)
    {
        long now = ZonedDateTime.of(2024, 6, 3, hour, minute, second, millis * 1_000_000, ZoneId.of("America/New_York"))
                .toInstant().toEpochMilli();
        SimulcastManager manager = new SimulcastManager();
        manager.configure(block(EAST, "America/New_York", now), block(WEST, "America/Los_Angeles", now));
        return manager;
    }

    private static SimulcastBlock block(String id, String zone, long now)
    {
        SimulcastBlock block = new SimulcastBlock();
        block.ID = id;
        block.scheduleId = id.substring(id.lastIndexOf('-') + 1);
        block.start = new Time(20, 0);
        block.end = new Time(2, 0);
        block.timezone = TimeZone.getTimeZone(zone);
        block.offset = now - System.currentTimeMillis();
        return block;
    }

    @Test
    public void closestAvailableBlockIsTheLiveFeedNearestTheDeviceElseTheNextToStart()
    {
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));

        // 21:00 in New York is 18:00 in Los Angeles: only the east feed is on
        assertEquals(EAST, managerAt(21, 0, 0, 0).getClosestAvailableBlock().ID);

        // 23:30 in New York: both feeds are on; Chicago is nearer New York
        SimulcastManager bothLive = managerAt(23, 30, 0, 0);
        assertTrue(bothLive.isAvailable());
        assertEquals(EAST, bothLive.getClosestAvailableBlock().ID);

        // ... and Denver nearer Los Angeles
        TimeZone.setDefault(TimeZone.getTimeZone("America/Denver"));
        assertEquals(WEST, bothLive.getClosestAvailableBlock().ID);

        // 19:00 in New York: none is on; east starts in one hour, west in four
        SimulcastManager noneLive = managerAt(19, 0, 0, 0);
        assertFalse(noneLive.isAvailable());
        assertEquals(EAST, noneLive.getClosestAvailableBlock().ID);

        // without feeds there is none
        SimulcastManager unconfigured = new SimulcastManager();
        unconfigured.configure(null, null);
        assertNull(unconfigured.getClosestAvailableBlock());
        assertFalse(unconfigured.isAvailable());
    }

    @Test
    public void timeUntilStartCountsSecondsToTheFeedsNextStartAndIsZeroWhileOnOrForOtherVideos()
    {
        // 18:59:59.500 in New York
        SimulcastManager manager = managerAt(18, 59, 59, 500);

        // half a second more than an hour to the east start, truncated to whole seconds
        long east = manager.getTimeUntilStart(EAST);
        assertTrue("east " + east, east == 3600 || east == 3599);

        // the west feed starts at 20:00 Los Angeles time, three hours later
        long west = manager.getTimeUntilStart("LIVE-SIMULCAST-WEST");
        assertTrue("west " + west, west == 3600 * 4 || west == 3600 * 4 - 1);

        assertFalse(manager.isAvailable(EAST));
        assertTrue(manager.isSimulcast(WEST));

        // any other video is no feed: nothing to wait for, and playable
        assertEquals(0, manager.getTimeUntilStart("some-episode"));
        assertTrue(manager.isAvailable("some-episode"));
        assertFalse(manager.isSimulcast("some-episode"));
        assertNull(manager.getBlockByID("some-episode"));

        // 01:00 in New York: the east feed, on since 20:00 yesterday, has nothing left to wait for
        SimulcastManager late = managerAt(1, 0, 0, 0);
        assertTrue(late.isAvailable(EAST));
        assertEquals(0, late.getTimeUntilStart(EAST));
        assertEquals("east", late.getBlockByID(EAST).scheduleId);

        // 30 s after the east feed ended at 02:00: it starts again at 20:00, 17:59:30 later
        long again = managerAt(2, 0, 30, 0).getTimeUntilStart(EAST);
        assertTrue("again " + again, again == 64770 || again == 64769);
    }
}
