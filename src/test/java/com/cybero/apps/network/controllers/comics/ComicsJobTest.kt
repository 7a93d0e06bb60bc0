package com.cybero.apps.network.controllers.comics

import androidx.recyclerview.widget.RecyclerView
import com.cybero.apps.network.AppDriver
import com.cybero.apps.network.R
import com.cybero.apps.network.controllers.comics.view.UIComics
import com.cybero.stubs.backend.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Comics from the menu and from a comics/<slug> link: the stub's comics, the first selected, another chosen, a failing manifest retried. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ComicsJobTest {
    private lateinit var backend: StubBackend

    @Before fun startBackend() { backend = StubBackend.start() }
    @After fun stopBackend() { backend.stop() }

    private fun comics(app: AppDriver) = app.views().filterIsInstance<UIComics>().single()

    /** The selector, the header and the chosen comic's pages. */
    private fun rows(app: AppDriver) = comics(app).findViewById<RecyclerView>(R.id.list).adapter!!.itemCount

    @Test
    fun theMenusComicsShowTheFirstAnotherIsChosenALinkSelectsOneAndAFailureRetries() {
        val app = AppDriver().launch()
        app.tap("Accept")
        app.scrollTo("COMICS")

        backend.fail(StubBackend.COMICS, true)
        app.tap("COMICS")
        assertTrue(app.waitFor("Something went wrong. Please try again later."))
        backend.fail(StubBackend.COMICS, false)
        app.tap("#ok_btn")

        // the selector lists the stub's comics for android; the first one's pages show under its header
        assertTrue(app.waitFor("MOON DINER MENU"))
        assertTrue(app.texts().containsAll(listOf("ROBO RANCH SHORTS", "MOON DINER MENU", "PUDDLE LOG", "ADA QUILL")))
        assertEquals(0, comics(app).selectedIndex)
        assertEquals(2 + 3, rows(app))

        app.tap("Bo Finch")
        assertEquals(1, comics(app).selectedIndex)
        assertTrue(app.texts().contains("BO FINCH"))
        assertEquals(2 + 3, rows(app))

        app.open("https://www.cybero.com/comics/comic-puddle-log")
        assertTrue(app.waitFor("CY MARSH"))
        assertEquals(2, comics(app).selectedIndex)
        assertEquals(2 + 2, rows(app))
    }
}
