package com.cybero.apps.network.controllers.shows.list

import com.cybero.apps.network.AppDriver
import com.cybero.stubs.backend.StubBackend
import com.cybero.videos.constants.VideoType
import com.cybero.videos.data.Video
import com.cybero.videos.mementos.VideoMementoManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The menu's shows item: the stub's shows under their letters, the videos to resume, a letter narrowing the grid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ShowListJobTest {
    private lateinit var backend: StubBackend

    @Before fun startBackend() { backend = StubBackend.start() }
    @After fun stopBackend() { backend.stop() }

    @Test
    fun theShowsListsTheStubsShowsWhatToResumeAndALetterNarrowsThem() {
        // Watched before this launch: an episode stopped half way, and a video the backend no longer has.
        val mementos = VideoMementoManager(RuntimeEnvironment.getApplication())
        mementos.setVideoLastViewedTime(Video(id = "v-captain-puddle-s1e1", slug = "captain-puddle-s1e1", collectionSlug = "captain-puddle",
            collectionTitle = "Captain Puddle", title = "Set Sail", duration = 660.0, type = VideoType.EPISODE, seasonNumber = 1, episodeNumber = 1), 300)
        mementos.setVideoLastViewedTime(Video(id = "v-gone", slug = "gone", collectionSlug = "gone", title = "Gone", duration = 600.0, type = VideoType.CLIP), 60)

        val app = AppDriver().launch()
        app.focus()
        app.tap("Accept")
        app.waitFor("SHOWS")
        app.scrollTo("SHOWS")
        app.tap("SHOWS")
        app.waitFor("Robo Ranch")

        val shown = app.texts()
        assertTrue(shown.containsAll(listOf("Captain Puddle", "The Late Desk", "Moon Diner", "Pixel Pals", "The Quiet Volcano", "Robo Ranch")))
        assertEquals(listOf("C", "L", "M", "P", "Q", "R"), shown.filter { it.length == 1 })
        // The resume row: the episode as the backend has it now; the lost video is left out and forgotten.
        assertTrue("S1 EP1 Set Sail" in shown)
        assertTrue(shown.none { it.contains("Gone") })
        assertNull(mementos.get("v-gone"))

        app.tap("M")
        val narrowed = app.texts()
        assertTrue("Moon Diner" in narrowed && narrowed.none { it == "Robo Ranch" || it == "Pixel Pals" || it == "The Late Desk" })

        // The resume row opens the video where it was left, and its "more" goes to the show's page.
        app.tap("S1 EP1 Set Sail")
        app.waitFor("S1 EP1")
        assertTrue(app.texts().containsAll(listOf("SET SAIL", "CAPTAIN PUDDLE", "More CAPTAIN PUDDLE")))
        app.tap("More CAPTAIN PUDDLE")
        assertTrue(app.waitFor("THE SPRINKLER STORM"))
    }
}
