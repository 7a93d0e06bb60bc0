package com.cybero.apps.network.controllers.streams

import android.os.Looper
import com.cybero.apps.network.AppDriver
import com.cybero.apps.network.controllers.streams.channel.stream.sections.info.content.UIStreamSeasonItem
import com.cybero.apps.network.controllers.streams.video.player.UIVideoPlayer
import com.cybero.apps.network.widgets.video.loadstate.UIVideoLoadState
import com.cybero.apps.network.widgets.video.timeout.UIVideoTimeout
import com.cybero.stubs.backend.StubBackend
import com.jalsator.media.players.constants.PlaybackState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Watching a live stream or a marathon channel from the menu: the channel panel shows the stream's title
 * and its info section, the player resolves the stream's media through the stub and plays it; after the
 * config's inactivity time (video.inactivity) the player pauses and asks whether anyone is still watching.
 * A live stream that ends shows the loading view and loads again after the player's retry delay (15 s).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class StreamsJobTest {
    private lateinit var backend: StubBackend

    @Before fun startBackend() { backend = StubBackend.start() }
    @After fun stopBackend() { backend.stop() }

    private fun menu(): AppDriver {
        val app = AppDriver().launch()
        app.focus()
        app.tap("Accept")
        app.waitFor("LIVE TV")
        return app
    }

    private fun playing(app: AppDriver): UIVideoPlayer {
        val player = app.views().filterIsInstance<UIVideoPlayer>().single()
        assertTrue(app.settle(20000) { player.playbackState == PlaybackState.PLAYING })
        // the loading view leaves the player once it plays
        assertTrue(app.views().none { it is UIVideoLoadState })
        return player
    }

    @Test
    fun theLiveStreamPlaysWithItsInfoAndAsksAfterTheInactivityTime() {
        val app = menu()
        app.tap("LIVE")

        val player = playing(app)
        assertTrue(player.isLive)
        assertTrue(backend.requests.contains("GET /media/live-stream"))
        assertTrue(backend.requests.any { it.matches(Regex("GET /hls/live-stream/\\w+/\\d+\\.ts")) })
        // through the ad server (SSAI): its master and the rendition's ad tracking
        assertTrue(backend.requests.any { it.startsWith("GET /auditude/master/") } && backend.requests.any { it.startsWith("GET /auditude/rendition/") && it.contains(".json?") })
        // the channel panel's title and the info section's details
        val texts = app.texts()
        assertEquals(2, texts.count { it == "The Late Desk Live" })
        assertTrue(texts.containsAll(listOf("INFO", "TV-14", "The live studio feed of The Late Desk, with replays when the desk is closed.")))

        // video.inactivity is 192 minutes in the stub's config
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(192))
        app.settle()
        assertTrue(app.views().any { it is UIVideoTimeout && it.isShown })
        assertEquals(PlaybackState.PAUSED, player.playbackState)

        app.tap("Yes")
        assertTrue(app.views().none { it is UIVideoTimeout })
        assertTrue(app.settle(10000) { player.playbackState == PlaybackState.PLAYING })
    }

    @Test
    fun anEndedLiveStreamShowsLoadingAndReloadsAfterTheRetryDelay() {
        val app = menu()
        app.tap("LIVE")
        playing(app)

        backend.endLive(true)
        assertTrue(app.settle(90000) { app.views().any { it is UIVideoLoadState } })
        // the retry loads the resolved media again: its master playlist
        val masters = { backend.requests.count { it.startsWith("GET ") && it.contains("master") } }
        val loads = masters()

        backend.endLive(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14))
        Thread.sleep(1000)
        assertEquals(loads, masters())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        playing(app)
        assertTrue(backend.requests.toString(), masters() > loads)

        // the window loses and regains the focus (a pause without a stop): the done retry does not run again
        val reloaded = masters()
        app.controller.windowFocusChanged(false)
        app.settle()
        app.focus()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        app.settle()
        assertEquals(reloaded, masters())
    }

    @Test
    fun aMarathonPlaysWithItsShowsSeasonsInTheInfo() {
        val app = menu()
        app.tap("MARATHONS")
        app.scrollTo("Robo Ranch Marathon")
        app.tap("Robo Ranch Marathon")

        playing(app)
        assertTrue(backend.requests.contains("GET /media/marathon-robo-ranch"))
        assertTrue(app.texts().contains("Robo Ranch Marathon"))
        // marathon -> its collection's show: the show's details and its seasons' rows
        assertTrue(app.waitFor("SEASON 1"))
        assertTrue(app.texts().contains("Robo Ranch"))
        assertTrue(app.views().any { it is UIStreamSeasonItem })
    }
}
