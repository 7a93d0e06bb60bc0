package com.cybero.apps.network

import com.cybero.apps.network.controllers.comics.ComicsController
import com.cybero.apps.network.controllers.schedule.ScheduleController
import com.cybero.apps.network.controllers.streams.StreamsController
import com.cybero.apps.network.controllers.tve.video.VideoController
import com.cybero.stubs.backend.StubBackend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Deep links as Android delivers them: as the launch intent and as new intents on the running app,
 * each form opens its screen; a link of none of these forms leaves the app where it is.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class DeeplinkJobTest {
    private lateinit var backend: StubBackend

    @Before fun startBackend() { backend = StubBackend.start() }
    @After fun stopBackend() { backend.stop() }

    @Test
    fun eachDeeplinkOpensItsScreen() {
        // a video deeplink launches the app on that video
        val app = AppDriver().launch("cyberonetwork://deeplink?section=video&collection=pixel-pals&title=pixel-pals-s1e3")
        app.tap("Accept")
        assertTrue(app.waitFor("HIGH SCORE"))
        assertShows(app, VideoController::class.java)

        app.open("https://www.cybero.com/comics/comic-moon-diner")
        assertTrue(app.waitFor("BO FINCH"))
        assertShows(app, ComicsController::class.java)

        app.open("https://www.cybero.com/streams/channel-volcano")
        assertShows(app, StreamsController::class.java)

        app.open("https://www.cybero.com/schedule")
        assertShows(app, ScheduleController::class.java)

        app.open("https://www.cybero.com/videos/moon-diner/moon-diner-s1e2")
        assertTrue(app.waitFor("CRATER SPECIAL"))
        assertShows(app, VideoController::class.java)

        // another link: the screen stays
        app.open("https://www.cybero.com/about")
        assertTrue(app.texts().contains("CRATER SPECIAL"))

        // launched with another link, the app opens on its start screen
        app.relaunch("https://www.cybero.com/about")
        assertTrue(app.waitFor("LIVE TV"))
        assertTrue(app.views().none { it is VideoController || it is ComicsController })
    }

    private fun assertShows(app: AppDriver, screen: Class<*>) =
        assertTrue(screen.simpleName, app.views().any { screen.isInstance(it) && it.isShown })
}
