/*
 * Converts ad-tracking callbacks from adMonitor into the shared ad events posted on eventBus,
 * tagging each one as a preroll or a midroll. The tag is chosen when an ad pod is entered. It is
 * MIDROLL if a PlayStartedEvent has arrived since the last MediaClosedEvent, and PREROLL
 * otherwise. The ad start, ad end, progress and break-end events all reuse the tag from the most
 * recent pod entry, so they depend on the pod-entered callback running first. When a midroll break
 * ends, a PlayResumedEvent is also posted so listeners can treat content as playing again.
 */
package com.cybero.apps.network.ads

import com.jalsator.ads.common.constants.AdTemporalType
import com.jalsator.ads.common.data.ClickThrough
import com.jalsator.ads.common.events.AdBreakEndedEvent
import com.jalsator.ads.common.events.AdBreakStartedEvent
import com.jalsator.ads.common.events.AdEndedEvent
import com.jalsator.ads.common.events.AdStartedEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.AdEnteredEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.AdExitedEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.AdPodEnteredEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.AdPodExitedEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.AdProgressChangedEvent
import com.jalsator.events.IRxBus
import com.jalsator.events.RxBus
import com.jalsator.media.players.events.MediaClosedEvent
import com.jalsator.media.players.events.PlayResumedEvent
import com.jalsator.media.players.events.PlayStartedEvent

/**
 * Translates SSAI (server side ad insertion) tracking events into common ad events
 * - These are posted on the event bus
 **/

class AdEventTranslator(private val adMonitor: IRxBus, private val eventBus: RxBus) {

    // ================================================================================================
    // INSTANCE MEMBERS ===============================================================================
    // ================================================================================================

    private var contentStarted = false
    /**
     * Starts as PREROLL, so ad events that arrive before any pod entry are tagged as preroll; only
     * onAdPodEntered changes it afterwards.
     */
    private var adTemporalType = AdTemporalType.PREROLL

    // ==================================================================================================
    // INITIALIZER ======================================================================================
    // ==================================================================================================

    init {
        // The five ad-tracking subscriptions listen on adMonitor, while the content lifecycle
        // subscriptions below listen on eventBus, which is the same bus the translated events are
        // posted to.
        adMonitor.on(AdEnteredEvent::class.java,      this).subscribe(::onAdEntered)
        adMonitor.on(AdExitedEvent::class.java,       this).subscribe(::onAdExited)
        adMonitor.on(AdPodEnteredEvent::class.java,   this).subscribe(::onAdPodEntered)
        adMonitor.on(AdPodExitedEvent::class.java,    this).subscribe(::onAdPodExited)
        adMonitor.on(AdProgressChangedEvent::class.java, this).subscribe(::onAdProgressChanged)

        eventBus.on(PlayStartedEvent::class.java, this).subscribe(::onContentStarted)
        eventBus.on(MediaClosedEvent::class.java, this).subscribe(::onMediaClosed)
    }


    // ==================================================================================================
    // INSTANCE METHODS =================================================================================
    // ==================================================================================================

    private fun onAdEntered(p_event: AdEnteredEvent) {
        // When the ad has no videoClick, the safe call yields null and the event carries no
        // ClickThrough.
        eventBus.post(
            AdStartedEvent(
                adTemporalType,
                p_event.ad.videoClick?.run {
                    // Keeps the clickthrough URL and maps each tracking entry to its URL, in the
                    // original order.
                    ClickThrough(clickThrough.url, clickTracking.map { it.url })
                }
            )
        )
    }

    private fun onAdExited(p_event: AdExitedEvent) {
        // Uses the tag stored at pod entry, so every ad inside one pod reports the same temporal
        // type.
        eventBus.post(AdEndedEvent(adTemporalType))
    }

    private fun onAdPodEntered(p_event: AdPodEnteredEvent) {
        // For example, a pod entered after PlayStartedEvent is tagged MIDROLL, and a pod entered
        // after MediaClosedEvent but before the next PlayStartedEvent is tagged PREROLL again.
        adTemporalType = if(contentStarted) AdTemporalType.MIDROLL else AdTemporalType.PREROLL
        eventBus.post(AdBreakStartedEvent(adTemporalType))
    }

    //In case of midrolls we post a play resumed event on break completion
    private fun onAdPodExited(p_event: AdPodExitedEvent) {
        eventBus.post(AdBreakEndedEvent(adTemporalType))

        // A preroll break ends without a resume event, because content has not yet started.
        if(adTemporalType == AdTemporalType.MIDROLL) {
            eventBus.post(PlayResumedEvent())
        }
    }

    private fun onAdProgressChanged(p_event: AdProgressChangedEvent) {
        // Written with the fully qualified name because the imported AdProgressChangedEvent is the
        // tracking event received here; the adTime, adDuration, podTime, podDuration and adIndex
        // fields are copied across unchanged.
        eventBus.post(
            com.jalsator.ads.common.events.AdProgressChangedEvent (
                adTemporalType,
                p_event.adTime,
                p_event.adDuration,
                p_event.podTime,
                p_event.podDuration,
                p_event.adIndex
            )
        )
    }

    /**
     * Stays true across later pauses and breaks until media is closed, so every pod that follows
     * is classified as a midroll.
     */
    private fun onContentStarted(p_event: PlayStartedEvent) { contentStarted = true }

    private fun onMediaClosed(p_event: MediaClosedEvent) { contentStarted = false }
}
