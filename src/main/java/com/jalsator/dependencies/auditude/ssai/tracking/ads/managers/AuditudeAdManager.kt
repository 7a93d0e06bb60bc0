/*
 * Joins a manifest fetcher and an ad monitor behind one event bus. init resets the monitor, sets
 * the fetch mode and starts the fetch. Each update passes the playhead first to the fetcher and
 * then to the monitor. When the fetcher posts a changed manifest, that manifest goes to the
 * monitor, and the monitor's ad, pod, content and progress events are posted again on this bus.
 * Tracking URL requests are pinged over the same OkHttp client while reporting is enabled, and
 * they are posted again either way.
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.managers

import com.jalsator.dependencies.auditude.ssai.tracking.ads.constants.AuditudeAdManifestFetchMode
import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.AdManifest
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.AdEnteredEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.AdExitedEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.AdManifestChangedEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.AdPodEnteredEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.AdPodExitedEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.AdProgressChangedEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.AdStateChangedEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.ContentEnteredEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.ContentExitedEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.TrackURLRequestedEvent
import com.jalsator.events.RxBus
import com.jalsator.net.services.SimpleService

import io.reactivex.rxjava3.core.Observable

import okhttp3.OkHttpClient

class AuditudeAdManager(p_client: OkHttpClient) : RxBus() {

    /**
     * Subscribes at construction, so every manifest the fetcher later reports reaches the monitor.
     */
    protected val m_adFetcher = AuditudeAdManifestFetcher(p_client).also { it.on(AdManifestChangedEvent::class.java, this).subscribe(::onAdManifestChanged) }
    protected val m_adMonitor = AuditudeAdMonitor().also {
        // Wire up the monitors events to our events
        it.on(AdEnteredEvent::class.java, this).subscribe(::post)
        it.on(AdExitedEvent::class.java, this).subscribe(::post)
        it.on(AdPodEnteredEvent::class.java, this).subscribe(::post)
        it.on(AdPodExitedEvent::class.java, this).subscribe(::post)
        it.on(AdProgressChangedEvent::class.java, this).subscribe(::post)
        it.on(AdStateChangedEvent::class.java, this).subscribe(::post)
        it.on(ContentEnteredEvent::class.java, this).subscribe(::post)
        it.on(ContentExitedEvent::class.java, this).subscribe(::post)
        // Tracking requests are not posted straight through but go to onTrackURLRequested, which
        // may send a ping first.
        it.on(TrackURLRequestedEvent::class.java, this).subscribe(::onTrackURLRequested)
    }
    protected val m_pingService = SimpleService(p_client)

    /**
     * Defaults to on, and it only controls the HTTP ping, not whether tracking events are posted
     * again.
     */
    protected var m_reportingEnabled: Boolean = true

    // Public methods

    fun setReportingEnabled(p_value: Boolean): AuditudeAdManager {
        m_reportingEnabled = p_value
        // Returns this so the call can be chained.
        return this
    }

    val manifest : AdManifest
        get() = m_adFetcher.adManifest

    fun init(p_url: String, p_fetchMode: AuditudeAdManifestFetchMode): Observable<AdManifest> {
        // Clears the monitor state first so that ad tracking from an earlier stream does not carry
        // over; the fetcher itself is not reset here.
        reset()
        m_adFetcher.setFetchMode(p_fetchMode)
        return m_adFetcher.init(p_url)
    }

    fun isWithinAd(p_position: Double) : Boolean {
        return m_adMonitor.isWithinAd(p_position)
    }

    fun reset() {
        m_adMonitor.reset()
    }

    fun update(p_position: Double) {
        // The fetcher runs first, so if it posts a changed manifest synchronously, the monitor
        // checks this position against that manifest.
        m_adFetcher.update(p_position)
        m_adMonitor.update(p_position)
    }

    // Event handlers

    protected fun onAdManifestChanged(p_event: AdManifestChangedEvent) {
        // Update the ad monitor manifest
        m_adMonitor.setAdManifest(p_event.manifest)
    }

    protected fun onTrackURLRequested(p_event: TrackURLRequestedEvent) {
        if (m_reportingEnabled) {
            // The ping is not awaited, and the empty error handler stops a failed request from
            // reaching RxJava's global error handler.
            m_pingService.execute(p_event.url.url).subscribe({
                // Nothing needed here
            }) {
                // We ignore any errors
            }
        }
        // Posted whether or not a ping was sent, so listeners still get the event while reporting
        // is off.
        post(p_event)
    }

}
