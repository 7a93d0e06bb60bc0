/*
 * Checks which comic a comics controller selects. It runs under Robolectric with a test
 * application whose injector points the comics service at a local stub backend. Each test starts
 * the stub before any controller is built, because the injector reads the companion's backend when
 * it fills a controller. loaded() then pumps the main looper until the controller's UIComics child
 * has data. The test sets selectedId both after and before the manifest arrives, then counts the
 * manifest requests the stub received.
 */
package com.cybero.apps.network.controllers.comics

import android.app.Activity
import android.os.Looper
import com.cybero.apps.network.controllers.comics.view.UIComics
import com.cybero.comics.services.ComicsService
import com.cybero.stubs.backend.StubBackend
import com.jalsator.analytics.TrackingManager
import com.jalsator.app.BaseApplication
import com.jalsator.ioc.IInjector
import com.jalsator.screen.orientation.ScreenOrientationManager
import okhttp3.OkHttpClient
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
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
@Config(application = ComicsSelectionTest.TestApp::class)
class ComicsSelectionTest {

    class TestApp : BaseApplication() {
        override fun createInjector() {
            m_injector = Injector()
        }
    }

    class Injector : IInjector {
        fun inject(target: ComicsController) {
            // The manifest URL is built from the stub's base URL at injection time. Reading the
            // lateinit backend throws if no stub has been started, so controllers must be made
            // inside a test, after startBackend.
            target.service = ComicsService(OkHttpClient()).apply { url = backend.baseUrl + "/comics/manifest.json" }
            target.orientationMgr = ScreenOrientationManager()
            target.trackingMgr = TrackingManager()
        }
    }

    companion object {
        lateinit var backend: StubBackend
    }

    @Before
    fun startBackend() {
        // Binding port 0 lets the system pick a free port; use closes the socket before its port
        // number is handed to the stub.
        backend = StubBackend.start(ServerSocket(0).use { it.localPort })
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    private fun loaded(p_controller: ComicsController): UIComics {
        // Polls for up to 10 seconds. Each pass runs the main looper's pending tasks and returns
        // the first UIComics child once its data is set; otherwise it sleeps 20 ms and tries
        // again.
        val deadline = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            (0 until p_controller.childCount).map { p_controller.getChildAt(it) }.filterIsInstance<UIComics>().firstOrNull()
                ?.takeIf { it.data != null }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the comics did not load")
    }

    @Test
    fun theFirstComicIsSelectedUnlessASlugNamesAnother() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val controller = ComicsController(activity)
        val comics = loaded(controller)

        // The comic blacklisted for android is left out.
        assertEquals(listOf("comic-robo-ranch", "comic-moon-diner", "comic-puddle-log"), comics.data!!.map { it.ID })
        assertEquals(0, comics.selectedIndex)

        controller.selectedId = "comic-puddle-log"
        // The index counts positions in the filtered list checked above, where comic-puddle-log is
        // third.
        assertEquals(2, comics.selectedIndex)

        // A slug the manifest lacks keeps the selection.
        controller.selectedId = "comic-none"
        assertEquals(2, comics.selectedIndex)

        // A slug given before the manifest arrives (a deeplink) is applied once it does.
        val linked = ComicsController(activity)
        linked.selectedId = "comic-moon-diner"
        assertEquals(1, loaded(linked).selectedIndex)
        // Exactly two requests: the first controller and the deeplinked one each fetch the
        // manifest themselves.
        assertTrue(backend.requests.count { it.startsWith("GET /comics/manifest.json") } == 2)
    }
}
