package com.cybero.cast

import com.cybero.videos.constants.VideoType
import com.cybero.videos.data.Video
import com.cybero.videos.mementos.VideoMementoManager
import com.jalsator.dependencies.google.cast.config.GoogleCastConfig
import com.jalsator.dependencies.google.cast.connection.CastConnectionManager
import com.jalsator.dependencies.google.cast.media.CastMediaAvailabilityChangedEvent
import com.jalsator.dependencies.google.cast.media.CastMediaManager
import com.jalsator.events.RxBus
import com.jalsator.media.players.events.MediaResourceChangedEvent
import com.jalsator.media.players.events.PositionChangedEvent
import com.jalsator.media.players.loaders.MediaRequest
import com.jalsator.screen.orientation.ScreenOrientation
import com.jalsator.screen.orientation.ScreenOrientationManager

/**
 * What the players use to cast: the video a player shows (setVideo) is loaded on the receiver
 * through the CastMediaLoader, with a load request built by its CastRequestEncoder. The cast media
 * manager's MediaResourceChangedEvent and CastMediaAvailabilityChangedEvent are posted on again on
 * this bus. While a player has the broker enabled, a cast session that becomes available takes over
 * that player's video from the position the player reported (setStartPosition). The position of a
 * cast on-demand video is kept in the watch history. The broker learns whether it can cast from the
 * cast media manager, which follows the connection manager itself.
 */
class CastBroker(p_connectionMgr: CastConnectionManager,
                 private val mediaLoader: CastMediaLoader,
                 private val mediaMgr: CastMediaManager,
                 private val mementoMgr: VideoMementoManager,
                 private val orientationMgr: ScreenOrientationManager) : RxBus()
{
    private val requestEncoder = CastRequestEncoder()

    private var enabled = false
    private var startPosition = 0L
    private var video: Video? = null

    init
    {
        mediaLoader.requestEncoder = requestEncoder
        mediaMgr.setMediaLoader(mediaLoader)

        mediaMgr.on(CastMediaAvailabilityChangedEvent::class.java, this).subscribe { onCastMediaAvailabilityChanged(it) }
        mediaMgr.on(MediaResourceChangedEvent::class.java, this).subscribe { post(it) }
        mediaMgr.on(PositionChangedEvent::class.java, this).subscribe { onPositionChanged(it) }
    }

    // ================================================================================================
    // PROPERTIES
    // ================================================================================================

    fun canCast(): Boolean = mediaMgr.canCast()

    /**
     * The video the receiver plays, or null.
     */
    fun getCastVideo(): Video? = mediaMgr.resource as? Video

    fun setConfig(p_config: GoogleCastConfig?)
    {
        requestEncoder.config = p_config
    }

    fun setDisablePreroll(p_value: Boolean)
    {
        requestEncoder.disablePreroll = p_value
    }

    /**
     * Only the player on screen has the broker enabled.
     */
    fun setEnabled(p_value: Boolean)
    {
        enabled = p_value
    }

    /**
     * Only true asks the receiver's ads not to sell personal data; null counts as false.
     */
    fun setPrivacyRequested(p_value: Boolean?)
    {
        requestEncoder.privacyRequested = p_value == true
    }

    /**
     * Milliseconds into the video where the next load starts.
     */
    fun setStartPosition(p_value: Long)
    {
        startPosition = p_value
    }

    fun setVideo(p_value: Video?)
    {
        video = p_value
    }

    // ================================================================================================
    // COMMANDS
    // ================================================================================================

    /**
     * Sends the video to the receiver, from the start position.
     */
    fun load()
    {
        val video = video ?: return

        mediaMgr.load(MediaRequest(video, startPosition))
    }

    /**
     * While casting, the app stays in portrait (the video plays on the receiver); otherwise the
     * broker's lock is released.
     */
    fun setOrientationLock()
    {
        if (canCast())
        {
            orientationMgr.lock(this).set(ScreenOrientation.PORTRAIT)
        }
        else
        {
            orientationMgr.release(this)
        }
    }

    /**
     * Forgets the video and its start position.
     */
    fun reset()
    {
        video = null
        startPosition = 0L
    }

    // ================================================================================================
    // EVENT HANDLERS
    // ================================================================================================

    private fun onCastMediaAvailabilityChanged(p_event: CastMediaAvailabilityChangedEvent)
    {
        // The receiver already playing this video keeps playing it.
        if (enabled && p_event.available && video != null && video != getCastVideo())
        {
            load()
        }

        post(p_event)
    }

    private fun onPositionChanged(p_event: PositionChangedEvent)
    {
        val castVideo = getCastVideo() ?: return

        // Live streams have no position to come back to. A copy is saved, since the memento
        // manager writes the time into the video it is given.
        if (castVideo.type != VideoType.STREAM && !castVideo.id.isNullOrEmpty() && p_event.position > 0)
        {
            mementoMgr.setVideoLastViewedTime(castVideo.copy(), p_event.position / 1000)
        }
    }
}
