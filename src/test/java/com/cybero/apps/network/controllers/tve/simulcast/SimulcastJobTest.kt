package com.cybero.apps.network.controllers.tve.simulcast

import android.view.View
import com.cybero.apps.network.AppDriver
import com.cybero.apps.network.R
import com.cybero.apps.network.controllers.menu.items.UIMenuItem
import com.cybero.apps.network.controllers.tve.simulcast.list.UISimulcastList
import com.cybero.apps.network.widgets.UISimulcastCountdown
import com.cybero.stubs.backend.StubBackend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Live TV from the menu, with the stub's east feed on the air and the west feed starting later:
 * the menu's live badge, both feeds listed, the east feed behind the TV-provider prompt (signed
 * out), the west feed's countdown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class SimulcastJobTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var backend: StubBackend

    /** stubs/data with the feeds' daily windows set around the clock: east on now, west in two hours. */
    private fun data(): Path {
        val source = Paths.get("stubs", "data").toAbsolutePath()
        val target = folder.root.toPath()
        Files.walk(source).use { paths ->
            paths.forEach { path -> if (path != source) Files.copy(path, target.resolve(source.relativize(path).toString())) }
        }
        val file = target.resolve("schedule.json")
        val schedule = JsonParser.parseString(Files.readString(file)).asJsonObject
        val now = ZonedDateTime.now(ZoneOffset.UTC)
        val time = DateTimeFormatter.ofPattern("HH:mm")
        fun window(p_feed: String, p_from: Long, p_to: Long) = schedule.getAsJsonObject("feeds").getAsJsonObject(p_feed).apply {
            addProperty("timezone", "UTC")
            addProperty("start", now.plusMinutes(p_from).format(time))
            addProperty("end", now.plusMinutes(p_to).format(time))
        }
        window("east", -60, 60)
        window("west", 120, 180)
        Files.writeString(file, schedule.toString())
        return target
    }

    @Before fun startBackend() { backend = StubBackend.start(StubBackend.DEFAULT_PORT, data()) }
    @After fun stopBackend() { backend.stop() }

    private fun menuItem(app: AppDriver, p_title: String) =
        app.views().filterIsInstance<UIMenuItem>().single { it.data?.title.equals(p_title, ignoreCase = true) }

    @Test
    fun theLiveFeedIsBadgedListedWithTheOtherAndGatedAndTheLaterOneCountsDown() {
        val app = AppDriver().launch()
        app.tap("Accept")
        app.waitFor("LIVE TV")

        assertTrue(menuItem(app, "Live TV").findViewById<View>(R.id.live_indicator).isShown)
        app.scrollTo("SHOWS")
        assertTrue(!menuItem(app, "Shows").findViewById<View>(R.id.live_indicator).isShown)
        app.scrollTo("LIVE TV")

        app.tap("LIVE TV")
        assertTrue(app.waitFor("LIVE TV (WEST)"))
        val list = app.views().filterIsInstance<UISimulcastList>().single()
        // the feed on the air plays first; signed out, the player asks for the TV provider
        assertEquals("live-simulcast-east", list.selectedID)
        assertTrue(app.find("#login_btn") != null)
        assertEquals(2, app.texts().count { it == "LIVE TV (EAST)" })

        app.tap("LIVE TV (WEST)")
        assertEquals("live-simulcast-west", list.selectedID)
        assertTrue(app.views().filterIsInstance<UISimulcastCountdown>().single().isShown)
        assertTrue(app.find("#login_btn") == null)
    }
}
