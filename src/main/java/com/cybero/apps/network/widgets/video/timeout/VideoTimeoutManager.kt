package com.cybero.apps.network.widgets.video.timeout

import android.view.ViewGroup

import com.jalsator.media.players.events.MediaClosedEvent
import com.jalsator.media.players.events.PlayPausedEvent
import com.jalsator.media.players.events.PlayResumedEvent
import com.jalsator.media.players.events.PlayStartedEvent
import com.jalsator.media.players.events.SeekEndedEvent
import com.jalsator.media.players.player.IUIVideo

/**
 * Asks "still watching?" after the player has played for the timeout (ms) since the viewer last
 * started, resumed or seeked: playback pauses and UIVideoTimeout covers the container until yes
 * (playback resumes) or no (it stays paused). A timeout of 0 or less never asks.
 */
class VideoTimeoutManager(private val container: ViewGroup, private var timeout: Long, private val player: IUIVideo) {

    private val uiTimeout = UIVideoTimeout(container.context).apply {
        consumer = { resume ->
            remove()
            if (resume) player.start()
        }
    }

    private val expire = Runnable { onExpired() }

    init {
        player.on(PlayStartedEvent::class.java, this).subscribe { restart() }
        player.on(PlayResumedEvent::class.java, this).subscribe { restart() }
        player.on(SeekEndedEvent::class.java, this).subscribe { restart() }
        player.on(PlayPausedEvent::class.java, this).subscribe { stop() }
        player.on(MediaClosedEvent::class.java, this).subscribe { stop() }
    }

    /**
     * A running countdown starts over with the new timeout.
     */
    fun setTimeout(p_value: Long) {
        timeout = p_value

        if (player.isPlaying) restart()
    }

    private fun restart() {
        stop()

        if (timeout > 0) container.postDelayed(expire, timeout)
    }

    private fun stop() {
        container.removeCallbacks(expire)
    }

    private fun onExpired() {
        if (!player.isPlaying) return

        player.pause()

        if (uiTimeout.parent == null) container.addView(uiTimeout)
    }
}
