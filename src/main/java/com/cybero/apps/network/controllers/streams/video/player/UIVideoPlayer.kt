/*
 * Video view that shows a loading indicator while media loads and hides it once playback first
 * switches to PLAYING. When a STREAM-type video ends, it does not report the end; it shows loading
 * again and schedules `doLoad` after a delay. The pending retry `Runnable` is the shared state:
 * `close` cancels and drops it, `onPause` only unposts it, and `onResume` posts it again. The
 * `active` flag blocks `onResume` and drives pause and resume for content that is not live.
 */
package com.cybero.apps.network.controllers.streams.video.player

import android.content.Context
import android.util.AttributeSet
import android.util.Log

import com.cybero.apps.network.utils.ShareUtil
import com.cybero.apps.network.widgets.video.AbstractUIVideo
import com.cybero.videos.constants.VideoType
import com.cybero.videos.data.Video
import com.jalsator.app.LifecycleState
import com.jalsator.media.players.constants.PlaybackState
import com.jalsator.net.LoadState

class UIVideoPlayer @JvmOverloads constructor(p_context: Context, p_attrs: AttributeSet? = null, p_defStyle: Int = 0) :
    AbstractUIVideo(p_context, p_attrs, p_defStyle) {
    private companion object {
        const val TAG = "UIVideo"
        /**
         * Delay in milliseconds, converted to Long when posted, before reloading an ended live
         * stream; 15000 is 15 seconds.
         */
        const val LIVE_RETRY_DELAY = 15000
    }

    private var adsEnabled = false
    private var liveRetry: Runnable? = null
    var controlsEnabled = false
        get() = field
        set(value) {
            field = value

            // The same flag also switches bitrate control and the overlay controls, so all three
            // always change together.
            m_bitrateControlEnabled = value

            m_uiOverlay.setControlsEnabled(value)
        }

    override fun isCaptionsEnabled(): Boolean {
        // Captions count as enabled only when both flags are true, so turning controls off also
        // turns captions off.
        return m_captionsEnabled && controlsEnabled
    }

    var resumeToLiveEnabled = false

    var active = true
        set(value) {
            //only changed if the value is different - and only for non-live content
            if (value != field && !isLive) {
                field = value
                if (value) onResume()
                else onPause()
            }
        }

    override fun close() {
        // Cancels a scheduled live reload so a closed player does not start loading again later.
        removeCallbacks(liveRetry)
        liveRetry = null
        super.close()
    }

    override fun load(p_video: Video, p_withAds: Boolean) {
        // Clears the previous content and any pending retry before the new resource and ads flag
        // are stored.
        close()

        adsEnabled = p_withAds

        m_resource = p_video
        m_uiLoadState.setState(LoadState.LOADING)
        addView(m_uiLoadState)

        super.load(p_video, p_withAds)
    }

    override fun setPlaybackState(p_value: PlaybackState) {
        // The loading view is removed only on a transition into PLAYING, not on repeated PLAYING
        // reports.
        if (p_value == PlaybackState.PLAYING && p_value != m_playbackState) {
            m_uiLoadState.remove()
        }
        super.setPlaybackState(p_value)
    }

    override fun doLoad() {
        Log.i(TAG, "doLoad")
        super.doLoad()
    }

    override fun init() {
        super.init()

        resumeToLiveEnabled = true

        m_uiOverlay.setShareAction {
            ShareUtil.share(context, m_resource as Video)
        }

        m_uiLoadState.setAction {
            // Retry reloads the current resource with the ads setting from the last `load` call.
            load(m_resource as Video, adsEnabled)
        }

        addView(m_uiOverlay)
    }

    override fun maybeReportPlayEnd(p_playbackState: PlaybackState) {
        Log.i(TAG, "maybeReportEnd:state:${p_playbackState.name}")
        // Only ENDED is handled; every other state returns without calling the base
        // implementation.
        when (p_playbackState) {
            PlaybackState.ENDED -> {
                val media = m_resource as Video
                Log.i(TAG, "maybeReportEnd:type:${media.type}")
                when (media.type) {
                    VideoType.STREAM -> {
                        m_uiLoadState.setState(LoadState.LOADING)
                        addView(m_uiLoadState)

                        Log.i(TAG, "maybeReportEnd:reload")
                        //retry loading live content after a delay
                        liveRetry = Runnable {
                            // The reference is cleared before reloading so that a later `onResume`
                            // does not post a retry that has already run.
                            liveRetry = null
                            doLoad()
                        }
                        postDelayed(liveRetry, LIVE_RETRY_DELAY.toLong())
                    }

                    else -> super.maybeReportPlayEnd(p_playbackState)
                }
            }

            else -> return
        }
    }

    override fun onMediaLoadFailed(p_error: Throwable) {
        super.onMediaLoadFailed(p_error)
        Log.i(TAG, "onMediaLoadFailed:${p_error.message}")
    }

    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause")
        // The reference is kept, so `onResume` can post the retry again.
        removeCallbacks(liveRetry)
    }

    override fun onResume() {
        Log.i(TAG, "onResume:active:${active}")
        // While inactive, even the base resume is skipped.
        if (!active) return
        super.onResume()

        when {
            liveRetry != null -> {
                Log.i(TAG, "onResume:postDelayed:liveRetry")
                // The retry is posted with the full delay again, not the time that was left when
                // paused.
                postDelayed(liveRetry, LIVE_RETRY_DELAY.toLong())
            }

            // Jumps to the live edge only when the user had interacted with playback, the content
            // is live, the previous lifecycle state was not PAUSED, no ad is playing and
            // resume-to-live is on.
            m_playInteractionState && isLive && previousLifecycleState != LifecycleState.PAUSED && !isAdPlaying && resumeToLiveEnabled -> {
                Log.i(TAG, "onResume:seekToLive")
                seekToLive()
            }
        }
    }
}
