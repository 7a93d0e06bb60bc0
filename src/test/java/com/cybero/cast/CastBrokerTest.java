package com.cybero.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.mediarouter.media.MediaRouter;

import com.cybero.apps.network.R;
import com.cybero.apps.network.controllers.cast.UICastRouter;
import com.cybero.stubs.backend.StubBackend;
import com.cybero.stubs.cast.CastStandIn;
import com.cybero.stubs.cast.ShadowCastContext;
import com.cybero.stubs.cast.ShadowGoogleApiAvailability;
import com.cybero.stubs.cast.StandInCastDevice;
import com.cybero.videos.constants.VideoType;
import com.cybero.videos.data.Video;
import com.cybero.videos.mementos.VideoMementoManager;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastContext;
import com.jalsator.dependencies.google.cast.connection.CastConnectionManager;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;
import com.jalsator.media.players.constants.PlaybackState;
import com.jalsator.screen.orientation.ScreenOrientationManager;
import com.valdano.security.services.cdn.GetCDNTokenService;
import com.valdano.video.manifest.constants.PlatformType;
import com.valdano.video.manifest.services.GetMediaManifestService;
import com.valdano.video.manifest.services.GetMediaService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.OkHttpClient;

/**
 * The cast job: the navbar's cast button shows only while the cast device is on the network; with
 * the player's video set on the enabled broker, choosing the cast device loads
 * that video on it, from the player's position, with the request CastRequestEncoder builds from the
 * stub backend's media; the device's status comes back as the cast video; pause and resume go to the
 * device; disconnecting stops it and ends casting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowGoogleApiAvailability.class, ShadowCastContext.class})
public class CastBrokerTest
{
    private StubBackend m_backend;
    private Application m_app;

    @Before
    public void setUp()
    {
        m_backend = StubBackend.start(0);
        m_app = RuntimeEnvironment.getApplication();

        CastStandIn.reset();
    }

    @After
    public void tearDown()
    {
        CastStandIn.reset();
        m_backend.stop();
    }

    @Test
    public void castsThePlayersVideoToTheChosenDevice() throws Exception
    {
        CastConnectionManager connMgr = new CastConnectionManager(m_app);
        CastMediaManager mediaMgr = new CastMediaManager(m_app, connMgr, new VideoDecoder());
        CastBroker broker = new CastBroker(connMgr, new CastMediaLoader(mediaService(), PlatformType.PHONE, "AS"), mediaMgr,
                new VideoMementoManager(m_app), new ScreenOrientationManager());

        connMgr.setActive(true);
        connMgr.init(m_app).subscribe();
        idle();
        assertFalse(broker.canCast());

        // The cast button (made once the CastContext exists, as in the app) shows only while the
        // device is on the network.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UICastRouter router = new UICastRouter(activity);
        activity.setContentView(router);
        idle();
        View button = router.findViewById(R.id.mediaroute_btn);
        assertEquals(View.INVISIBLE, button.getVisibility());

        CastStandIn.setDevicePresent(true);
        idle();
        assertEquals(View.VISIBLE, button.getVisibility());

        // The player shows a video and has reached 30 s.
        Video video = new Video(false, "c-robo-ranch", "robo-ranch", "Robo Ranch", null, 660.0, 1, null, "v-robo-ranch-s1e1",
                null, null, "m-robo-ranch-s1e1", m_backend.getBaseUrl() + "/images/show-robo-ranch.png", 1, "robo-ranch-s1e1",
                "Plow Mode", null, "TV-PG", VideoType.EPISODE, 0L, 0);
        broker.setEnabled(true);
        broker.setVideo(video);
        broker.setPrivacyRequested(true);
        broker.setStartPosition(30000L);

        // The device is chosen.
        castRoute().select();
        StandInCastDevice device = CastStandIn.device();
        waitFor(() -> !device.getLoadRequests().isEmpty());
        waitFor(() -> video.equals(broker.getCastVideo()));

        assertTrue(broker.canCast());
        assertEquals(1, device.getLoadRequests().size());

        JSONObject load = device.getLoadRequests().get(0);
        JSONObject media = load.getJSONObject("media");
        JSONObject customData = media.getJSONObject("customData");

        assertEquals(30.0, load.getDouble("currentTime"), 0.001);
        assertTrue(load.getBoolean("autoplay"));
        assertEquals("m-robo-ranch-s1e1", media.getString("contentId"));
        assertEquals("BUFFERED", media.getString("streamType"));
        assertEquals("m-robo-ranch-s1e1", customData.getString("mediaId"));
        assertEquals("cea608", customData.getJSONArray("captions").getJSONObject(0).getString("type"));
        assertEquals("Robo Ranch", customData.getJSONObject("contentMetadata").getString("title"));
        assertEquals("episode", customData.getJSONObject("contentMetadata").getString("videoType"));
        assertEquals("0", customData.getJSONObject("analytics").getJSONObject("comscore").getJSONObject("tags").getString("cs_ucfr"));
        waitFor(() -> mediaMgr.getPlaybackState() == PlaybackState.PLAYING);

        // Pause and resume go to the device.
        mediaMgr.pause();
        waitFor(() -> mediaMgr.getPlaybackState() == PlaybackState.PAUSED);
        assertEquals("PAUSED", device.getPlayerState());

        mediaMgr.start();
        waitFor(() -> mediaMgr.getPlaybackState() == PlaybackState.PLAYING);
        assertEquals("PLAYING", device.getPlayerState());

        // Disconnecting stops the media on the device and ends casting.
        connMgr.disconnect();
        idle();

        assertEquals("IDLE", device.getPlayerState());
        assertFalse(broker.canCast());
    }

    private GetMediaService mediaService()
    {
        OkHttpClient client = new OkHttpClient();
        GetCDNTokenService tokenService = new GetCDNTokenService(client);

        tokenService.setUrl(m_backend.getBaseUrl() + "/cdn/token");
        tokenService.setAppId("stub-app-id");

        // The video needs no sign-in, so no media token is asked for.
        return new GetMediaService(resource -> Observable.error(new IllegalStateException("signed out")),
                new GetMediaManifestService(client, m_backend.getBaseUrl() + "/media"), tokenService);
    }

    private MediaRouter.RouteInfo castRoute()
    {
        String category = CastMediaControlIntent.categoryForCast(CastContext.getSharedInstance().getCastOptions().getReceiverApplicationId());

        for (MediaRouter.RouteInfo route : MediaRouter.getInstance(m_app).getRoutes())
        {
            if (route.supportsControlCategory(category)) return route;
        }

        throw new AssertionError("no cast route");
    }

    /**
     * Runs the main looper (network answers arrive on it) until the condition holds, for at most
     * ten seconds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException
    {
        long end = System.currentTimeMillis() + 10000L;

        while (!condition.getAsBoolean())
        {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");

            idle();
            Thread.sleep(20L);
        }
    }

    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }
}
