/*
 * Container that pairs a selectable list of simulcast streams with an embedded `UIVideoPlayer`.
 * Choosing a new id, from `load` or a list tap, marks the selection pending; `doVideoLoad` then
 * resolves it through `SimulcastUtil` to a default stream, updates the list selection and loads
 * that stream's video. Nothing loads while `streams` is empty, so an id requested earlier is
 * applied when streams are later assigned. The activity and inactivity timeout are passed on to
 * the player and to a `VideoTimeoutManager` wrapping it.
 */
package com.cybero.apps.network.controllers.tve.simulcast

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.cybero.apps.network.controllers.tve.simulcast.utils.SimulcastUtil
import com.cybero.apps.network.controllers.tve.video.ui.UIVideoPlayer
import com.cybero.apps.network.databinding.SimulcastBinding
import com.cybero.apps.network.widgets.video.timeout.VideoTimeoutManager
import com.cybero.simulcast.data.Simulcast
import com.jalsator.widget.UIContainer
import com.valdano.android.adobe.Provider
import com.valdano.video.analytics.Referrer

class UISimulcast @JvmOverloads constructor(
    p_context: Context,
    p_attrs: AttributeSet? = null,
    p_defStyle: Int = 0
) : UIContainer(p_context, p_attrs, p_defStyle) {
    var streams = arrayListOf<Simulcast>()
        set(value) {
            field = value
            binding.videoList.data = value
            // This loads only if an id is still pending; assigning streams alone never starts
            // playback.
            doVideoLoad()
        }
    /**
     * True after a new id is requested and before it has been resolved and loaded.
     */
    private var invalidVideoId = false
    private val binding: SimulcastBinding
    private var videoId: String? = null
    private val uiPlayer: UIVideoPlayer
    private val timeoutMgr: VideoTimeoutManager

    var activity: Activity? = null
        get() {
            return field
        }
        set(value) {
            field = value
            uiPlayer.setActivity(value)
        }

    var inactivity = 0L
        get() {
            return field
        }
        set(value) {
            field = value
            timeoutMgr.setTimeout(value)
        }

    init {
        binding = SimulcastBinding.inflate(inflater, this, true)

        binding.videoList.apply {
            // Tapping a list item requests that item's slug.
            consumer = {
                load(it.slug)
            }
        }

        uiPlayer = UIVideoPlayer(context).also {
            it.setAllowSimulcastManagement(true)
            it.setMode(UIVideoPlayer.Mode.EMBEDDED)
            it.setReferrer(Referrer("simulcast", "simulcast", "home"))
        }
        binding.videoLayout.setPlayer(uiPlayer)

        // Starts with a timeout of 0; the `inactivity` setter replaces it.
        timeoutMgr = VideoTimeoutManager(this, 0, uiPlayer)
    }

    fun setAuthState(p_authenticated: Boolean, p_provider: Provider?) {
        //update any provider info
        if (p_authenticated) {
            binding.providerContainer.data = p_provider
            binding.providerContainer.visibility = View.VISIBLE
        } else {
            binding.providerContainer.visibility = View.GONE
        }
        binding.videoLayout.update()
    }

    override fun destroy() {
        super.destroy()
        uiPlayer.destroy()
    }

    fun load(p_videoId: String) {
        // The comparison ignores case, so the same id in another case is not reloaded, while the
        // first call always proceeds because `videoId` starts null.
        if (videoId == null || !p_videoId.equals(videoId, true)) {
            invalidVideoId = true
            videoId = p_videoId
            doVideoLoad()
        }
    }

    private fun doVideoLoad() {
        if (invalidVideoId && streams.size > 0) {
            // The result may be null; then `videoId` becomes null, so the next `load` with any id
            // goes ahead.
            val defaultStream = SimulcastUtil.getDefaultStream(videoId, streams)
            // Cleared before loading, so assigning streams again does not reload the same stream.
            invalidVideoId = false
            // The stored id becomes the resolved stream's slug, which can differ from the id
            // requested.
            videoId = defaultStream?.slug
            binding.videoList.selectedID = videoId
            uiPlayer.load(defaultStream?.video)
        }
    }
}
