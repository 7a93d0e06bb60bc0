/*
 * Drives the app from its launch intent against a stub backend that each test starts itself and
 * stops afterwards. The first launch shows the terms, accepting them shows the menu, and a
 * relaunch skips them. The other tests change what the backend serves before launching: a failing
 * config, a rewritten featured.json, or a minimum version above the app's. They then check which
 * screen the start reaches.
 */
package com.cybero.apps.network

import com.cybero.stubs.backend.StubBackend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Files

/** The start as Android runs it: App, MainController, bootstrap, legal terms, then the menu from the stub's navigation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class StartupTest {
    private lateinit var backend: StubBackend

    /**
     * Each test gets a backend of its own, and JUnit runs the After step even when an assertion
     * fails.
     */
    @Before fun startBackend() { backend = StubBackend.start() }
    @After fun stopBackend() { backend.stop() }

    @Test
    fun firstLaunchShowsTheTermsThenTheMenu() {
        val app = AppDriver().launch()
        app.waitFor("Accept")

        app.tap("Accept")
        app.waitFor("SHOWS")

        val shown = app.texts()
        assertTrue(shown.containsAll(listOf("LIVE TV", "SHOWS", "SCHEDULE")) && shown.none { it == "Accept" })

        // Back on the start menu leaves the app; the next launch skips the accepted terms.
        app.back()
        // isFinishing shows that Back on the start menu finished the activity instead of opening
        // another screen.
        assertTrue(app.activity.isFinishing)
        app.relaunch()
        assertTrue(app.waitFor("LIVE TV") && app.find("Accept") == null)
    }

    @Test
    fun aFailedConfigShowsTheErrorAndItsButtonLoadsAgain() {
        backend.failConfig(true)
        val app = AppDriver().launch()
        // The expected text is read from the app's own string resource, so the check follows the
        // resources in use.
        assertTrue(app.waitFor(app.activity.getString(R.string.common_error_generic)))

        // The failure is turned off before OK is tapped, so the reload that the button starts
        // succeeds and reaches the terms.
        backend.failConfig(false)
        app.tap("OK")
        assertTrue(app.waitFor("Accept"))
    }

    @Test
    fun aFeaturedManifestWithoutItsNavEntryStillStarts() {
        // The port is kept so that the restarted backend listens where the app already looks.
        val port = backend.port
        backend.stop()
        // The data is copied to a temp directory, so rewriting featured.json leaves stubs/data
        // unchanged for other tests.
        val data = Files.createTempDirectory("stub-data").toFile()
        File("stubs/data").copyRecursively(data)
        File(data, "featured.json").writeText("""{"landing": {"video": "v-robo-ranch-s2e3"}, "shows": {"show": "pixel-pals"}}""")
        backend = StubBackend.start(port, data.toPath())

        val app = AppDriver().launch()
        assertTrue(app.waitFor("Accept"))
    }

    @Test
    fun aConfigAboveTheAppsVersionShowsTheUpdateScreen() {
        backend.setMinVersion(StubBackend.HIGH_MIN_VERSION)
        val app = AppDriver().launch()

        // With a high minimum version, the start stops at the update screen, which has no terms
        // and has an action button.
        assertTrue(app.texts().none { it == "Accept" })
        assertTrue(app.find("#action_btn") != null)
    }
}
