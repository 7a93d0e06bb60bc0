package com.cybero.apps.network.controllers.streams

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cybero.apps.network.AppDriver
import com.cybero.apps.network.controllers.streams.video.player.UIVideoPlayer
import com.cybero.stubs.backend.StubBackend
import com.jalsator.media.players.constants.PlaybackState
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class StreamsJobTest {
    private lateinit var backend: StubBackend

    @Before fun startBackend() { backend = StubBackend.start() }
    @After fun stopBackend() { backend.stop() }

    @Test
    fun aMarathonChannelFromTheMenu() {
        val app = AppDriver().launch()
        app.focus()
        app.waitFor("Accept")
        app.tap("Accept")
        app.waitFor("LIVE TV")
        app.scrollTo("VOLCANO CHANNEL")
        app.tap("VOLCANO CHANNEL")
        val player = app.views().filterIsInstance<UIVideoPlayer>().first()
        app.settle(15000) { player.playbackState == PlaybackState.PLAYING }
        app.settle(5000) { false }
        println("STATE " + player.playbackState + " pos=" + player.currentPosition)
        dump(app.layout(), "")
        println(backend.requests.joinToString("\n"))
    }

    private fun dump(v: View, indent: String) {
        println(indent + v.javaClass.simpleName + " " + (if (v.id > 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else "") + " vis=" + v.visibility + " " + v.width + "x" + v.height + "@" + v.left + "," + v.top + (if (v is TextView) " '" + v.text + "'" else ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ")
    }
}
