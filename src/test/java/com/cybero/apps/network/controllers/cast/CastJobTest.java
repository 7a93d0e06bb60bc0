package com.cybero.apps.network.controllers.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cybero.apps.network.AppDriver;
import com.cybero.stubs.backend.StubBackend;
import com.cybero.stubs.cast.CastStandIn;
import com.cybero.stubs.cast.ShadowCastContext;
import com.cybero.stubs.cast.ShadowGoogleApiAvailability;
import com.cybero.stubs.cast.StandInCastDevice;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The cast job as a user does it: on a stream screen the navbar's cast button shows (the stand-in's
 * device is on the network); its chooser lists the device and choosing it connects, and the app's
 * cast panel shows the controls; a stream opened while connected goes to the device (the load
 * request CastRequestEncoder builds from the stub's media) instead of the phone's player; the
 * controls pause and resume it on the device; Disconnect in the connection dialog stops it there and
 * the cast controls go.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = {ShadowGoogleApiAvailability.class, ShadowCastContext.class})
public class CastJobTest
{
    private StubBackend m_backend;

    @Before
    public void setUp()
    {
        CastStandIn.reset();
        CastStandIn.setDevicePresent(true);
        m_backend = StubBackend.start();
    }

    @After
    public void tearDown()
    {
        m_backend.stop();
        CastStandIn.reset();
    }

    @Test
    public void castsAStreamToTheChosenDeviceAndDisconnects() throws Exception
    {
        StandInCastDevice device = CastStandIn.device();
        AppDriver app = new AppDriver().launch(null);
        app.waitFor("Accept", 15000);
        app.tap("Accept");
        app.waitFor("SHOWS", 15000);
        app.tap("LIVE");

        app.tap("#mediaroute_btn");
        assertTrue(app.texts().contains(StandInCastDevice.FRIENDLY_NAME));

        app.tapItem(StandInCastDevice.FRIENDLY_NAME);
        assertTrue(app.texts().contains("CASTING TO STAND-IN TV"));

        app.open("cyberonetwork://streams/channel-volcano");
        app.tap("#cast_video");
        app.settle(10000, () -> lastLoad(device) != null && lastContentId(device).equals("channel-volcano"));

        JSONObject media = lastLoad(device).getJSONObject("media");
        assertEquals("channel-volcano", media.getString("contentId"));
        assertEquals("LIVE", media.getString("streamType"));
        assertEquals("Volcano Channel", media.getJSONObject("metadata").getString("title"));
        assertNotNull(app.find("#cast_controls"));
        app.settle(5000, () -> "PLAYING".equals(device.getPlayerState()));

        app.tap("#play_toggle");
        assertEquals("PAUSED", device.getPlayerState());
        app.tap("#play_toggle");
        assertEquals("PLAYING", device.getPlayerState());

        app.tap("#mediaroute_btn");
        app.tap("Disconnect");
        app.getController().windowFocusChanged(true);
        app.settle(8000, null);

        assertEquals("IDLE", device.getPlayerState());
        assertFalse(app.texts().contains("CASTING TO STAND-IN TV"));
    }

    private static JSONObject lastLoad(StandInCastDevice device)
    {
        List<JSONObject> loads = device.getLoadRequests();

        return loads.isEmpty() ? null : loads.get(loads.size() - 1);
    }

    private static String lastContentId(StandInCastDevice device)
    {
        return lastLoad(device).optJSONObject("media").optString("contentId");
    }
}
