package com.cybero.apps.network.controllers.tve.video

import android.content.Intent
import com.cybero.apps.network.AppDriver
import com.cybero.stubs.backend.StubBackend
import com.cybero.videos.constants.VideoType
import com.cybero.videos.data.Video
import com.cybero.videos.mementos.VideoMementoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An episode tapped on its show's page: the player screen with its details, playing from where it was left, shared, closed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class OnDemandVideoJobTest {
    private lateinit var backend: StubBackend

    @Before fun startBackend() { backend = StubBackend.start() }
    @After fun stopBackend() { backend.stop() }

    @Test
    fun anEpisodeOfAShowPlaysFromWhereItWasLeftAndCanBeShared() {
        val app = AppDriver().launch()
        app.focus()
        app.tap("Accept")
        app.waitFor("SHOWS")
        app.scrollTo("SHOWS")
        app.tap("SHOWS")
        app.waitFor("Captain Puddle")
        // Stopped at 5:00 of 11:00 in an earlier run.
        VideoMementoManager(RuntimeEnvironment.getApplication()).setVideoLastViewedTime(Video(id = "v-captain-puddle-s1e1", slug = "captain-puddle-s1e1",
            collectionSlug = "captain-puddle", collectionTitle = "Captain Puddle", title = "Set Sail", duration = 660.0, type = VideoType.EPISODE), 300)
        app.tap("Captain Puddle")
        app.waitFor("SET SAIL")

        val before = backend.requests.size
        app.tap("SET SAIL")
        // Played from 5:00, not from the start: the stub's segments last 4 s (5:00 is segment 75) and the player buffers
        // under a minute ahead, so a segment past the 50th is only asked for after the seek.
        val segment = Regex("GET /hls/m-captain-puddle-s1e1/360p/(\\d+)\\.ts")
        val resumed = app.settle(20000) { backend.requests.drop(before).any { (segment.matchEntire(it)?.groupValues?.get(1)?.toInt() ?: 0) > 50 } }

        assertTrue(app.texts().containsAll(listOf("SET SAIL", "CAPTAIN PUDDLE", "S1 EP1", "11:00", "TV-Y7", "Captain Puddle launches a leaf boat into the garden pond.")))
        assertTrue(backend.requests.drop(before).contains("GET /media/m-captain-puddle-s1e1"))
        assertTrue(resumed)

        app.tap("#hitArea")
        app.tap("#share_btn")
        val shared = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("Watch Captain Puddle on Cybero: https://www.cybero.com/videos/captain-puddle/captain-puddle-s1e1", shared.getStringExtra(Intent.EXTRA_TEXT))

        // Back closes the player and returns to the show's page.
        app.back()
        assertTrue(app.texts().containsAll(listOf("SEASON 1", "SET SAIL", "THE SPRINKLER STORM")))
    }
}
