/*
 * Runs the app through AppDriver against a StubBackend started fresh for each test. The first test
 * makes the stub's GraphQL endpoint fail to bring up the show page's error dialog, then restores
 * it so OK reloads the page. It goes on to the show's info page and checks the mail and link
 * intents through the activity's shadow. The second test binds a UIShowInfo directly, with no
 * backend involved.
 */
package com.cybero.apps.network.controllers.shows.page

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.cybero.apps.network.AppDriver
import com.cybero.apps.network.R
import com.cybero.apps.network.controllers.shows.info.UIShowInfo
import com.cybero.shows.data.Show
import com.cybero.shows.data.ShowTheme
import com.cybero.stubs.backend.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A show's page from the shows list: its seasons and videos, its load error and retry, its info page with contacts and links. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ShowPageJobTest {
    private lateinit var backend: StubBackend

    @Before fun startBackend() { backend = StubBackend.start() }
    @After fun stopBackend() { backend.stop() }

    @Test
    fun aShowsPageListsItsSeasonsAfterARetryAndItsInfoPageOpensItsLinks() {
        val app = AppDriver().launch()
        app.focus()
        app.tap("Accept")
        app.waitFor("SHOWS")
        app.scrollTo("SHOWS")
        app.tap("SHOWS")
        app.waitFor("The Late Desk")

        // The show can't be loaded: the page says so and offers to try again.
        backend.fail(StubBackend.GRAPHQL, true)
        app.tap("The Late Desk")
        assertTrue(app.waitFor("Something went wrong. Please try again later."))

        backend.fail(StubBackend.GRAPHQL, false)
        app.tap("OK")
        // After OK the page reloads; waiting for this title gives the content time to arrive
        // before the rest is checked.
        app.waitFor("CALL ME MAYBE NOT")
        assertTrue(app.texts().containsAll(listOf("CALL IN AND PLAY ALONG.", "CLIPS", "CALLER OF THE WEEK", "DESK BLOOPERS", "SEASON 2", "STUDIO BLACKOUT")))
        // SEASON 1 is further down the page and is only found once the list has scrolled there.
        app.scrollTo("THE GUEST WHO STAYED")
        assertTrue(app.texts().contains("SEASON 1"))

        app.scrollTo("Info")
        app.tap("Info")
        app.waitFor("555-0100")
        assertTrue(app.texts().containsAll(listOf("The Late Desk", "The Late Desk comes to you live from the studio every weeknight.", "DESK@NETWORK-SITE.EXAMPLE")))

        app.tap("DESK@NETWORK-SITE.EXAMPLE")
        val mail = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The address is shown in upper case on screen, but the mail intent carries it in lower
        // case.
        assertEquals("desk@network-site.example", mail.data!!.schemeSpecificPart)

        // The first link of the live show, tapped where it is written.
        val links = app.find("CONTEST TERMS") as TextView
        // The touch lands half way down the first line, 4 px inside the left padding, where the
        // first link starts. A DOWN and an UP 50 ms apart make up the tap.
        val y = links.totalPaddingTop + links.layout.getLineBottom(0) / 2f
        val x = links.totalPaddingLeft + 4f
        val now = SystemClock.uptimeMillis()
        links.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        links.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        val opened = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The link must open a view intent for the stub's FAQ page.
        assertEquals(backend.baseUrl + "/legal/faq.html", opened.dataString)
    }

    @Test
    fun theInfoOfAShowWhoseThemeHasNoTextColourIsInTheDefaultColour() {
        val info = UIShowInfo(Robolectric.buildActivity(Activity::class.java).setup().get())
        // The theme sets only a background colour, so the title must fall back to the default
        // white.
        info.data = Show(title = "The Late Desk", theme = ShowTheme(backgroundColor = "#1B1F3B"))
        val title = info.findViewById<TextView>(R.id.title_txt)
        assertEquals("The Late Desk", title.text.toString())
        assertEquals(Color.WHITE, title.currentTextColor)
    }
}
