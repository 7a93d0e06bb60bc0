/*
 * Drives GetMediaService against a local StubBackend through a real OkHttpClient, with the
 * media-token step replaced by a lambda that records each resource it is asked for. resolve builds
 * the service params from a Video and blocks for the first ResolvedMediaManifest. status fetches a
 * URL and returns just its HTTP code. Each test gets its own backend from setUp and stops it in
 * tearDown, where the Rx main-thread hook is also reset.
 */
package com.cybero.videos.player.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import com.cybero.stubs.backend.StubBackend;
import com.cybero.videos.constants.VideoType;
import com.cybero.videos.data.Video;
import com.cybero.videos.player.loaders.MediaLoader;
import com.cybero.videos.utils.MediaRSSResourceEncoder;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.jalsator.dependencies.adobe.pass.common.data.MediaToken;
import com.jalsator.dependencies.google.exoplayer.datasource.OkHttpDataSourceFactory;
import com.jalsator.dependencies.google.exoplayer.utils.ExoPlayerDefaults;
import com.valdano.security.services.cdn.GetCDNTokenService;
import com.valdano.video.manifest.constants.DRMType;
import com.valdano.video.manifest.constants.PlatformType;
import com.valdano.video.manifest.data.ResolvedMediaManifest;
import com.valdano.video.manifest.services.GetMediaManifestService;
import com.valdano.video.manifest.services.GetMediaService;
import com.valdano.video.manifest.services.params.utils.MediaParamsBuilder;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * Media resolution against the stub backend: manifest (video.playback.assets), then, for a video
 * that needs sign-in, the media token and the CDN token (video.playback.token) that signs its URL;
 * then the player's data source requests that playlist.
 */
@RunWith(RobolectricTestRunner.class)
// The app's own Application needs the whole dependency graph; these rules need none of it.
@Config(application = Application.class)
public class MediaResolutionTest
{
    private StubBackend m_backend;
    private OkHttpClient m_client;
    private GetMediaService m_mediaService;
    /**
     * Resources passed to the media-token lambda, in call order; an empty list means the token
     * step never ran.
     */
    private final ArrayList<String> m_tokenResources = new ArrayList<>();

    private static Video video(String id, boolean auth)
    {
        // The first argument is auth, which resolve hands on as setAuthTokenRequired; the "m-" id
        // reappears in the /hls paths the tests expect.
        return new Video(auth, "c-robo-ranch", "robo-ranch", "Robo Ranch", null, 660.0, 1, null, id, null, null, "m-" + id, null, 1, id, "Title", null, "TV-PG", VideoType.EPISODE, 0, 0);
    }

    @Before
    public void setUp()
    {
        // The services deliver on the main thread; here they deliver where they finish.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());

        // Port 0 lets the stub take any free port, so every URL below is built from getBaseUrl.
        m_backend = StubBackend.start(0);
        m_client = new OkHttpClient();

        // The CDN token service is pointed at the stub's /cdn/token and shares m_client with the
        // manifest service and with status.
        GetCDNTokenService tokenService = new GetCDNTokenService(m_client);
        tokenService.setUrl(m_backend.getBaseUrl() + "/cdn/token");
        tokenService.setAppId("stub-app-id");

        // Stands in for the TV-provider sign-in: a media token for the requested resource.
        m_mediaService = new GetMediaService(resource -> {
            m_tokenResources.add(resource);
            MediaToken token = new MediaToken();
            token.mvpd = "harborline";
            // The test checks mvpd, which shows up later as mvpd=harborline in the token request;
            // the serialized token is only Base64 of fixed text.
            token.serializedToken = Base64.encodeToString("device-1".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            return Observable.just(token);
        }, new GetMediaManifestService(m_client, m_backend.getBaseUrl() + "/media"), tokenService);
        m_mediaService.setMediaResolver(new MediaResolver());
    }

    @After
    public void tearDown()
    {
        m_backend.stop();
        RxAndroidPlugins.reset();
    }

    private ResolvedMediaManifest resolve(Video video)
    {
        // DRM filtering is off and the DRM type is UNPROTECTED, so the plain HLS playlist is
        // resolved; blockingFirst waits on the test thread for the first manifest emitted.
        return m_mediaService.execute(new MediaParamsBuilder()
                .setAddDRMFilter(false)
                .setMediaID(video.getMediaID())
                .setPlatformType(PlatformType.PHONE)
                .setProfile("AS")
                .setResource(MediaRSSResourceEncoder.encode(video))
                .setAuthTokenRequired(video.getAuth())
                .setDRMType(DRMType.UNPROTECTED)
                .build()).blockingFirst();
    }

    private int status(String url) throws Exception
    {
        // try-with-resources closes the response once its code is read.
        try (Response response = m_client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.code();
        }
    }

    @Test
    public void aFreeVideoPlaysItsManifestURLWithoutAnyToken() throws Exception
    {
        ResolvedMediaManifest manifest = resolve(video("robo-ranch-s1e1", false));

        // A free video gets no tokenized URL, so the plain url is what plays; the stub serves it
        // with 200, and the token lambda was never called.
        assertNull(manifest.getMedia().tokenizedUrl);
        assertEquals(m_backend.getBaseUrl() + "/hls/m-robo-ranch-s1e1/master.m3u8", manifest.getMedia().url);
        assertEquals(200, status(manifest.getMedia().url));
        assertTrue(m_tokenResources.isEmpty());
    }

    @Test
    public void aLockedVideoPlaysOnlyItsURLSignedWithTheCDNToken() throws Exception
    {
        ResolvedMediaManifest manifest = resolve(video("robo-ranch-s2e1", true));
        String url = manifest.getMedia().tokenizedUrl;

        // The media token was asked for this video's resource, and its provider sent to the token service.
        assertEquals(1, m_tokenResources.size());
        assertTrue(m_tokenResources.get(0).contains("<guid>m-robo-ranch-s2e1</guid>"));
        // The token request carries the playlist path URL-encoded (%2F for each slash), the
        // provider taken from the media token, and tokenType=ADOBE_PASS.
        assertTrue(m_backend.getRequests().stream().anyMatch(it -> it.startsWith("GET /cdn/token?path=%2Fhls%2Fm-robo-ranch-s2e1%2Fmaster.m3u8") && it.contains("mvpd=harborline") && it.contains("tokenType=ADOBE_PASS")));

        // The signed URL is the plain playlist URL with an hdnea query that begins with exp=.
        assertTrue(url.startsWith(m_backend.getBaseUrl() + "/hls/m-robo-ranch-s2e1/master.m3u8?hdnea=exp="));
        assertEquals(200, status(url));
        // The stub refuses the same playlist without the signature.
        assertEquals(403, status(manifest.getMedia().url));
    }

    @Test
    public void thePlayerRequestsTheResolvedPlaylistThroughTheAppDataSource()
    {
        Video video = video("robo-ranch-s2e1", true);
        ResolvedMediaManifest manifest = resolve(video);

        // A real SimpleExoPlayer whose MediaLoader reads through an OkHttp data source built on
        // m_client, so every fetch it makes lands in the stub's request log.
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(RuntimeEnvironment.getApplication()).build();
        MediaLoader loader = new MediaLoader(RuntimeEnvironment.getApplication());
        loader.setDataSourceFactory(new OkHttpDataSourceFactory(m_client, "App 1", ExoPlayerDefaults.BANDWIDTH_METER, null));
        loader.setExoPlayer(player);

        // The loader is given the signed URL, and its first emitted value must be true.
        assertTrue(loader.load(new MediaResource(video, manifest.getMedia(), manifest.getMedia().tokenizedUrl, 0, new ArrayList<>())).blockingFirst());

        // ExoPlayer loads on its own threads; the main looper carries its callbacks.
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 s until a .ts segment has been requested, idling the main looper
        // every 20 ms so player callbacks run; an interrupt ends the wait early.
        while (System.currentTimeMillis() < end && m_backend.getRequests().stream().noneMatch(it -> it.matches("GET /hls/m-robo-ranch-s2e1/\\w+/\\d+\\.ts")))
        {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { break; }
        }
        // The timeline reaches the player on the main looper.
        end = System.currentTimeMillis() + 2000;
        // getDuration stays C.TIME_UNSET until the timeline arrives, so this waits up to 2 s more,
        // idling the looper the same way.
        while (System.currentTimeMillis() < end && player.getDuration() == C.TIME_UNSET)
        {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { break; }
        }
        long duration = player.getDuration();
        // Released before the asserts, so the player's threads stop whether or not they pass.
        player.release();

        assertTrue(m_backend.getRequests().stream().anyMatch(it -> it.startsWith("GET /hls/m-robo-ranch-s2e1/master.m3u8?hdnea=")));
        // The master playlist leads to a variant's index.m3u8; the request log is the failure
        // message.
        assertTrue(m_backend.getRequests().toString(), m_backend.getRequests().stream().anyMatch(it -> it.matches("GET /hls/m-robo-ranch-s2e1/\\w+/index\\.m3u8")));
        // The segments are fetched and the timeline knows the video's length; no decoder runs here,
        // so the player stays buffering.
        assertTrue(m_backend.getRequests().stream().anyMatch(it -> it.matches("GET /hls/m-robo-ranch-s2e1/\\w+/\\d+\\.ts")));
        // 660000 ms is 660 s, the figure video() passes.
        assertEquals(660000, duration);
    }
}
