package com.cybero.apps.network

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cybero.stubs.backend.StubBackend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** The start as Android runs it: App, MainController, bootstrap, legal terms, then the menu from the stub's navigation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class StartupTest {
    private lateinit var backend: StubBackend

    @Before fun startBackend() { backend = StubBackend.start() }
    @After fun stopBackend() { backend.stop() }

    @Test
    fun firstLaunchShowsTheTermsThenTheMenu() {
        val activity = Robolectric.buildActivity(MainController::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        settle { texts(activity.window.decorView).any { it == "Accept" } }

        clickable(find(activity.window.decorView, "Accept")).performClick()
        settle { texts(activity.window.decorView).contains("SHOWS") }

        val shown = texts(activity.window.decorView)
        assertTrue(shown.containsAll(listOf("LIVE TV", "SHOWS", "SCHEDULE")) && shown.none { it == "Accept" })
    }

    @Test
    fun aConfigAboveTheAppsVersionShowsTheUpdateScreen() {
        backend.setMinVersion(StubBackend.HIGH_MIN_VERSION)
        val activity = Robolectric.buildActivity(MainController::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        settle { texts(activity.window.decorView).isNotEmpty() }

        assertTrue(texts(activity.window.decorView).none { it == "Accept" })
        assertTrue(activity.window.decorView.findViewById<View>(R.id.action_btn)?.isShown == true)
    }

    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun texts(root: View): List<String> {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        return all(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
    }

    private fun find(root: View, text: String) = all(root).first { it is TextView && it.isShown && it.text.toString() == text }

    private fun clickable(view: View): View {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        return v ?: view
    }
}
