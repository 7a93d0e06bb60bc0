/*
 * router() maps three patterns, and each handler stores its params in its own field. A test opens
 * a URL or a route, checks which field was filled, and rebuilds the route from those params. JUnit
 * creates a new instance for every test, so all three fields start out null.
 */
package com.cybero.apps.network.routing.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.jalsator.routing.Router;
import com.valdano.video.deeplink.Deeplink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A route's URL, opened by the Router against the pattern RouteConfigurator maps for it, gives the
 * handler params from which the route is read back.
 * A plain Application is enough: routing needs no injector.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteUrlsTest
{
    /**
     * Each field stays null until its pattern opens, which is how the tests tell which handler
     * ran.
     */
    private Bundle m_video;
    private Bundle m_info;
    private Bundle m_show;

    private Router router()
    {
        Router router = new Router(RuntimeEnvironment.getApplication()).setThrowOpenExceptionsEnabled(true);
        // "videos/some-show/info" also fits this pattern's shape; anInfoUrlIsAShowsInfoNotAVideo
        // checks that only the info handler runs for it.
        router.map("videos/:collectionSlug/:videoSlug", params -> m_video = params);
        router.map("videos/:slug/info", params -> m_info = params);
        router.map("shows/:slug", params -> m_show = params);
        return router;
    }

    @Test
    public void aVideoUrlReadsBackItsSlugsAndStartTime()
    {
        // The query's t=90 is read back as a time: hasTime is true and getTime is 90.0.
        router().open("videos/some-show/episode-1?t=90");

        VideoRoute route = new VideoRoute(m_video);
        assertEquals("some-show", route.getCollectionSlug());
        assertEquals("episode-1", route.getVideoSlug());
        assertTrue(route.hasTime());
        assertEquals(90.0, route.getTime(), 0.0);
        assertNull(m_info);
    }

    @Test
    public void anInfoUrlIsAShowsInfoNotAVideo()
    {
        router().open("videos/some-show/info");

        assertNull(m_video);
        assertEquals("some-show", m_info.getString("slug"));
    }

    @Test
    public void routesOpenTheirOwnUrls()
    {
        Router router = router();

        // A ShowRoute given a slug opens as shows/:slug, and building a ShowRoute from the params
        // gives the same slug back.
        router.open(new ShowRoute().setSlug("some-show"));
        assertEquals("some-show", new ShowRoute(m_show).getSlug());

        // A Deeplink with section "video" and a collection and title opens the video pattern with
        // no time, so hasTime is false.
        router.open(new VideoRoute().setDeeplink(new Deeplink(null, null, "video", "some-show", "episode-2")));
        VideoRoute route = new VideoRoute(m_video);
        assertEquals("some-show", route.getCollectionSlug());
        assertEquals("episode-2", route.getVideoSlug());
        assertFalse(route.hasTime());
    }

    @Test
    public void simulcastNamesItsFeedOnlyWhenGiven()
    {
        // With no ID the route is just "simulcast"; with ID set to "east", the feed is added as
        // "simulcast/east".
        assertEquals("simulcast", new SimulcastRoute().toString());

        Bundle params = new Bundle();
        params.putString(SimulcastRoute.ID, "east");
        assertEquals("simulcast/east", new SimulcastRoute(params).toString());
    }
}
