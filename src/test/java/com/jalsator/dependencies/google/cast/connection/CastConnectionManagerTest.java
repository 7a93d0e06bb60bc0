/*
 * Runs CastConnectionManager against Robolectric shadows of CastContext and GoogleApiAvailability,
 * with CastStandIn supplying a cast device. The test takes the manager from before init through
 * setActive, init, route selection and disconnect, and counts each CastConnectionStateChangedEvent
 * in m_events. idle advances the main looper 100 ms after each step so posted Cast callbacks run.
 * castRoute picks the MediaRouter route that supports the cast category for the receiver app id in
 * the CastContext's options.
 */
package com.jalsator.dependencies.google.cast.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.mediarouter.media.MediaRouter;
import org.robolectric.RuntimeEnvironment;

import com.cybero.stubs.cast.CastStandIn;
import com.cybero.stubs.cast.ShadowCastContext;
import com.cybero.stubs.cast.ShadowGoogleApiAvailability;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.observers.TestObserver;

/**
 * canCastMedia: media can be cast only while a cast session is connected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowGoogleApiAvailability.class, ShadowCastContext.class})
public class CastConnectionManagerTest
{
    private Application m_app;
    private CastConnectionManager m_connMgr;
    private int m_events;

    @Before
    public void setUp()
    {
        // CastStandIn is reached through static calls, so it is reset before and after each test
        // to keep a device or session from carrying over.
        CastStandIn.reset();
        CastStandIn.setDevicePresent(true);

        m_app = RuntimeEnvironment.getApplication();
        m_connMgr = new CastConnectionManager(m_app);
        // Subscribed before any state change, so both the connect and the disconnect are counted.
        m_connMgr.on(CastConnectionStateChangedEvent.class, this).subscribe(e -> m_events++);
    }

    @After
    public void tearDown()
    {
        CastStandIn.reset();
    }

    @Test
    public void canCastOnlyWhileASessionIsConnected()
    {
        // Before init there is no Cast framework, so nothing can be cast.
        assertFalse(m_connMgr.canCastMedia());
        assertNull(m_connMgr.getCastSession());

        m_connMgr.setActive(true);
        // init answers once the CastContext is there, on the main thread.
        TestObserver<Boolean> init = m_connMgr.init(m_app).test();
        idle();
        init.assertValue(true);
        // The framework is ready, but with no session yet canCastMedia stays false.
        assertFalse(m_connMgr.canCastMedia());

        // The device is chosen: the session starts, then connects.
        MediaRouter.RouteInfo route = castRoute();
        // Selecting the route through MediaRouter starts the session; idle lets it reach
        // connected.
        route.select();
        idle();

        assertTrue(m_connMgr.canCastMedia());
        assertEquals(CastStandIn.device().getCastDevice(), m_connMgr.getCastDevice());
        // Starting and then connecting add up to one state-change event.
        assertEquals(1, m_events);

        // Disconnecting ends the session.
        m_connMgr.disconnect();
        idle();

        assertFalse(m_connMgr.canCastMedia());
        assertNull(m_connMgr.getCastDevice());
        // The disconnect posts the second event and clears the device.
        assertEquals(2, m_events);
    }

    private MediaRouter.RouteInfo castRoute()
    {
        String category = CastMediaControlIntent.categoryForCast(CastContext.getSharedInstance().getCastOptions().getReceiverApplicationId());

        for (MediaRouter.RouteInfo route : MediaRouter.getInstance(m_app).getRoutes())
        {
            if (route.supportsControlCategory(category)) return route;
        }

        // Fails the test when MediaRouter lists no route for the cast category.
        throw new AssertionError("no cast route");
    }

    private static void idle()
    {
        // idleFor moves the paused main looper's clock on 100 ms, running whatever is posted or
        // delayed within that time.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }
}
