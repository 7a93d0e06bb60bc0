package com.cybero.apps.network.controllers.search

import android.widget.SearchView
import com.cybero.apps.network.AppDriver
import com.cybero.apps.network.controllers.shows.page.ShowPageController
import com.cybero.stubs.backend.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Search from the menu's search box: the stub's matches of several kinds, the empty state, the debounce, a result's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class SearchJobTest {
    private lateinit var backend: StubBackend

    @Before fun startBackend() { backend = StubBackend.start() }
    @After fun stopBackend() { backend.stop() }

    private fun searches() = backend.requests.count { it.contains("/search/graphql") }

    @Test
    fun aTypedWordFindsTheStubsItemsAndAResultOpensItsScreen() {
        val app = AppDriver().launch()
        app.tap("Accept")
        app.waitFor("LIVE TV")

        // An empty query from the menu is ignored: no search, the menu stays.
        assertTrue(app.tapField("SEARCH"))
        app.enter()
        assertEquals(0, searches())
        assertTrue(app.views().none { it is SearchController })

        app.type("moon")
        app.enter()
        assertTrue(app.waitFor("Moon Diner"))
        // a show and a marathon (and its episodes) match
        assertTrue(app.texts().count { it.contains("Moon Diner", ignoreCase = true) } > 1)
        val field = app.views().filterIsInstance<SearchView>().single()

        // Typing on quickly searches once, for the last text (as many requests as one search takes).
        var before = searches()
        field.setQuery("robo", false)
        assertTrue(app.settle(15000) { searches() > before && app.find("Robo Ranch") != null })
        app.settle()
        val oneSearch = searches() - before
        assertTrue(oneSearch > 0)
        before = searches()
        field.setQuery("zz", false)
        field.setQuery("zzqx", false)
        assertTrue(app.waitFor("No results found."))
        app.settle()
        assertEquals(oneSearch, searches() - before)

        field.setQuery("pixel", false)
        assertTrue(app.waitFor("Pixel Pals"))
        app.tap("Pixel Pals")
        assertTrue(app.settle(15000) { app.views().any { it is ShowPageController } })
    }
}
