/*
 * router() maps four patterns, and each handler records its pattern and params in opened. util()
 * builds DeeplinkRouteUtil from the app's five path-to-prefix string pairs. route() wraps a URL in
 * an ACTION_VIEW Intent, makes a new router and util on every call, and returns what the util
 * reports. Because opened keeps growing across calls within a test, eachFormOpensItsRoute clears
 * it between the video deeplink and the web links.
 */
package com.cybero.apps.network.routing.utils

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cybero.apps.network.R
import com.cybero.apps.network.routing.routes.VideoRoute
import com.jalsator.routing.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Deeplink matching with the app's five path/prefix pairs: a video deeplink (scheme, host
 * "deeplink", section=video) opens its video, a web link opens the route its prefix names, and a
 * link of none of these forms, or a legacy link that is not a video, opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeeplinkRouteUtilTest {
    /**
     * Holds the pattern and params of each open, in order. Each test gets a new instance, so the
     * list starts empty.
     */
    private val opened = ArrayList<Pair<String, Bundle>>()

    private fun router(): Router {
        val router = Router(RuntimeEnvironment.getApplication())
        // Each handler records its own pattern, so the assertions can tell which of the four
        // matched.
        for (pattern in listOf("comics/:slug", "streams/:slug", "schedule", "videos/:collectionSlug/:videoSlug")) {
            router.map(pattern) { opened.add(pattern to it) }
        }
        return router
    }

    private fun util(): DeeplinkRouteUtil {
        val app = RuntimeEnvironment.getApplication()
        val paths = HashMap<String, String>()
        for ((path, prefix) in listOf(
            R.string.app_deeplink_legacy_path to R.string.app_deeplink_legacy_prefix,
            R.string.app_deeplink_comics_path to R.string.app_deeplink_comics_prefix,
            R.string.app_deeplink_streams_path to R.string.app_deeplink_streams_prefix,
            R.string.app_deeplink_schedule_path to R.string.app_deeplink_schedule_prefix,
            R.string.app_deeplink_tve_path to R.string.app_deeplink_tve_prefix)) {
            // Keys are the path strings and values the prefix strings; if two paths had the same
            // string, the later pair would replace the earlier one.
            paths[app.getString(path)] = app.getString(prefix)
        }
        return DeeplinkRouteUtil(paths)
    }

    private fun route(url: String): Boolean = util().route(router(), Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    @Test
    fun eachFormOpensItsRoute() {
        // The query's collection and title become the video route's collection slug and video
        // slug; campaign and source are passed but not checked.
        assertTrue(route("cyberonetwork://deeplink?section=video&collection=some-show&title=episode-2&campaign=c&source=s"))
        val video = VideoRoute(opened.single().second)
        assertEquals("videos/:collectionSlug/:videoSlug", opened.single().first)
        assertEquals("some-show", video.getCollectionSlug())
        assertEquals("episode-2", video.getVideoSlug())

        opened.clear()
        // Each of the four web links opens the pattern its prefix names, in call order, with the
        // slug taken from the path after the prefix.
        assertTrue(route("https://www.cybero.com/comics/comic-moon-diner"))
        assertTrue(route("https://www.cybero.com/streams/channel-volcano"))
        assertTrue(route("https://www.cybero.com/schedule"))
        assertTrue(route("https://www.cybero.com/videos/moon-diner/moon-diner-s1e2"))
        assertEquals(listOf("comics/:slug", "streams/:slug", "schedule", "videos/:collectionSlug/:videoSlug"), opened.map { it.first })
        assertEquals("comic-moon-diner", opened[0].second.getString("slug"))
        assertEquals("channel-volcano", opened[1].second.getString("slug"))
        assertEquals("moon-diner-s1e2", VideoRoute(opened[3].second).getVideoSlug())
    }

    @Test
    fun otherLinksOpenNothing() {
        // "/about" matches none of the prefixes, so route returns false.
        assertFalse(route("https://www.cybero.com/about"))
        // the legacy scheme opens a video only: another host or section is no route
        route("cyberonetwork://deeplink?section=show&collection=some-show")
        // The results of these two calls are not checked; the empty list that follows shows that
        // no handler ran for either link or for "/about".
        route("cyberonetwork://home?section=video&collection=some-show&title=episode-2")
        assertTrue(opened.isEmpty())
    }
}
