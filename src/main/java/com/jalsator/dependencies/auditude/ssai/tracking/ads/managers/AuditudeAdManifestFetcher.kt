package com.jalsator.dependencies.auditude.ssai.tracking.ads.managers

import android.util.Log

import com.jalsator.dependencies.auditude.ssai.bootstrap.data.M3U8Rendition
import com.jalsator.dependencies.auditude.ssai.bootstrap.services.GetM3U8RenditionsService
import com.jalsator.dependencies.auditude.ssai.bootstrap.services.GetM3U8StartPositionService
import com.jalsator.dependencies.auditude.ssai.tracking.ads.constants.AuditudeAdManifestFetchMode
import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.AdManifest
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.AdManifestChangedEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.services.GetAdManifestParams
import com.jalsator.dependencies.auditude.ssai.tracking.ads.services.GetAdManifestService
import com.jalsator.events.RxBus
import com.jalsator.rx.NestedDisposable
import com.jalsator.utils.StringUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.processors.ReplayProcessor

import okhttp3.OkHttpClient
import java.net.URL

/**
 * Fetches and tracks ad manifests
 */
class AuditudeAdManifestFetcher(p_client: OkHttpClient) : RxBus() {

    companion object {

        protected val TAG = "AuditudeAdManifestFetcher"

        protected const val k_BUFFER_FOR_LIVE = 2

        protected const val k_MANIFEST_QUEUE_SIZE = 2

    }

    protected data class AdManifestWrapper(
            val manifest: AdManifest,
            val end: Double
    )

    protected val m_emptyManifest = AdManifest(0.0, ArrayList(), 0.0)

    protected var m_activeManifest: AdManifest? = m_emptyManifest

    /**
     * Selected bitrate
     */
    protected var m_bitrate = 0

    protected var m_fetchProcessor: ReplayProcessor<AdManifest>? = null

    /**
     * Fetch mode
     */
    protected var m_fetchMode = AuditudeAdManifestFetchMode.VOD

    /**
     * Set once the first manifest has been received
     */
    protected var m_initialized = false

    /**
     * Manifest list
     */
    protected var m_manifests = ArrayList<AdManifestWrapper>()

    /**
     * Holds the pending ad manifest request
     */
    protected val m_manifestDisposable = NestedDisposable()

    /**
     * Service to fetch ad manifests
     */
    protected var m_manifestService = GetAdManifestService(p_client)

    /**
     * URL to the initial manifest
     */
    protected var m_manifestURL: String? = null

    /**
     * Rendition list
     */
    protected var m_renditions = ArrayList<M3U8Rendition>()

    /**
     * Holds the pending renditions list or live start position request
     */
    protected val m_bootstrapDisposable = NestedDisposable()

    /**
     * Service to fetch the rendition list
     */
    protected var m_renditionsService = GetM3U8RenditionsService(p_client)

    /**
     * Service to fetch the start position of a live program
     */
    protected var m_startPositionService = GetM3U8StartPositionService(p_client)

    /**
     * Current time
     */
    protected var m_time = 0.0

    init {
        reset()
    }

    /**
     * Returns the first queued ad manifest, or an empty one if none is queued
     */
    val adManifest: AdManifest
        get() = if (m_manifests.size > 0) m_manifests[0].manifest else m_emptyManifest

    /**
     * Returns the currently active bitrate
     */
    fun getBitrate() = m_bitrate

    /**
     * Sets the active bitrate
     */
    fun setBitrate(p_value: Int): AuditudeAdManifestFetcher {
        m_bitrate = p_value
        return this
    }

    /**
     * Returns the active fetch mode
     */
    fun getFetchMode() = m_fetchMode

    /**
     * Sets the active fetch mode
     */
    fun setFetchMode(p_value: AuditudeAdManifestFetchMode): AuditudeAdManifestFetcher {
        m_fetchMode = p_value
        return this
    }

    /**
     * Starts fetching ad manifests for the given URL
     */
    fun init(p_url: String): Observable<AdManifest> {

        var t_processor = m_fetchProcessor

        // Starts over when nothing is pending and no manifest has arrived, including after a
        // failed fetch, or when the URL differs ignoring case.
        if ((t_processor == null && !m_initialized) || !StringUtil.equalsIgnoreCase(p_url, m_manifestURL)) {

            // Reset also sets the bitrate to 0, so a bitrate set before switching URLs is lost.
            reset()

                // Set the initial URL/
                m_manifestURL = p_url
                m_time = 0.0

                // Init
                t_processor = initialize()

        }

        if (m_initialized) {

            // Once a manifest has arrived, returns the head of the queue directly.
            return Observable.just(adManifest)

        }

        // Callers share the pending processor. Replay gives late subscribers the first manifest or
        // the error.
        return t_processor!!.toObservable()

    }

    /**
     * Updates the current time
     */
    fun update(p_time: Double): AuditudeAdManifestFetcher {

        // Time changes are ignored until the first manifest has arrived.
        if (p_time != m_time && m_initialized) {

            m_time = p_time

            if (m_fetchMode == AuditudeAdManifestFetchMode.LIVE) {

                cleanManifests()

                setActiveManifest()

                // Keeps at most two manifests queued, requesting one more per time change while
                // below that.
                if (m_manifests.size < k_MANIFEST_QUEUE_SIZE) {

                    loadManifest(getStartPositionForNextManifest())

                }

            }

        }

        return this

    }

    /**
     * Adds a new ad manifest
     */
    protected fun addManifest(p_manifest: AdManifest, p_positionRequested: Double) {

        Log.i(TAG, "addManifest $p_manifest")

        // Scope
        val t_processor = m_fetchProcessor

        // Mark as initialized
        m_initialized = true

        // Add
        m_manifests.add(resolveManifest(p_manifest, p_positionRequested))

        // Clear the processor so later manifests are only queued
        m_fetchProcessor = null

        // Notify
        if (t_processor != null) {

            // Only the first manifest after init reaches the processor. Later ones are only
            // queued.
            t_processor.onNext(p_manifest)
            t_processor.onComplete()

        }

        // and set the active
        if (m_fetchMode == AuditudeAdManifestFetchMode.VOD) {

            // In VOD mode the manifest becomes active at once. In live mode it becomes active on
            // the next time update.
            setActiveManifest()

        }

    }

    /**
     * Removes manifests that ended before the current time
     */
    protected fun cleanManifests() {

        // Walks backwards so removeAt does not shift entries not yet checked.
        for (i in m_manifests.size - 1 downTo 0) {

            Log.i(TAG, String.format("%s:%.0f,%.0f,%.0f", i.toString(), m_time, m_manifests[i].end, m_manifests[i].end - m_time))

            if (m_manifests[i].end < m_time) {

                m_manifests.removeAt(i)

            }

        }

    }

    /**
     * Returns the URL of the active rendition based on the active bitrate
     */
    protected fun getRenditionURL(): String? {

        if (m_renditions.size > 0) {

            for (i in 0 until m_renditions.size) {

                // Picks the first rendition, in list order, whose bandwidth reaches the bitrate.
                // With bitrate 0 this is the first rendition. If none qualifies, null makes the
                // fetch fail.
                if (m_renditions[i].bandwidth >= m_bitrate) {

                    // A rendition path relative to the manifest is resolved against its URL.
                    return URL(URL(m_manifestURL), m_renditions[i].url).toString()

                }

            }

        }

        return null

    }

    /**
     * Gets the start position for the next ad manifest fetch
     */
    protected fun getStartPositionForNextManifest(): Double {

        val t_queue = ArrayList(m_manifests)
        val t_count = t_queue.size

        if (t_count > 0 && m_fetchMode == AuditudeAdManifestFetchMode.LIVE) {

            // Course corrects
            return t_queue[t_count - 1].end

        }

        return m_time

    }

    /**
     * Creates the fetch processor and starts loading the renditions list or the ad manifest
     */
    protected fun initialize(): ReplayProcessor<AdManifest> {

        // Scope
        var t_processor = m_fetchProcessor

        if (t_processor == null) {

            // Build rx processor
            t_processor = ReplayProcessor.create()

            // Scope
            m_fetchProcessor = t_processor

            if (m_renditions.size == 0) {

                loadRenditions()

            } else {

                loadManifest(getStartPositionForNextManifest())

            }

        }

        // Return
        return t_processor

    }

    /**
     * Queues a new ad manifest request
     */
    protected fun loadManifest(p_position: Double) {

        Log.i(TAG, "loadManifest")

        // Resolve the rendition URL
        val t_url = getRenditionURL()

        // If we have a URL
        if (t_url != null) {

            // Get the manifest
            val t_disposable = m_manifestService.execute(GetAdManifestParams(t_url, p_position)).subscribe({
                // The requested position is kept so a manifest without pods still gets an end
                // time.
                addManifest(it, p_position)
            }, { onManifestFetchFailed(it) })

            // Add
            m_manifestDisposable.setDisposable(t_disposable)

        } else {

            onManifestFetchFailed(Throwable("No renditions found to fetch ads"))

        }

    }

    /**
     * Queue the start position of the live manifest
     */
    protected fun loadLiveStart() {

        Log.i(TAG, "loadLiveStart")

        val t_url = getRenditionURL()

        if (t_url != null) {

            val t_disposable = m_startPositionService.execute(t_url).subscribe({
                // A nonzero live start position fetches the first manifest from that position.
                if (it == null || it != 0L) {

                    loadManifest(it!!.toDouble())

                } else {

                    // A start position of zero completes initialization with the current manifest
                    // (empty after a reset) and requests nothing.
                    m_initialized = true

                    val t_processor = m_fetchProcessor

                    // Clear the processor so later manifests are only queued
                    m_fetchProcessor = null

                    if (t_processor != null) {

                        t_processor.onNext(this.adManifest)
                        t_processor.onComplete()

                    }

                }

            }, {
                onManifestFetchFailed(it)
            })

            m_bootstrapDisposable.setDisposable(t_disposable)

        } else {

            onManifestFetchFailed(Throwable("No renditions found to fetch ads"))

        }

    }

    /**
     * Queues a new renditions list request
     */
    protected fun loadRenditions() {

        Log.i(TAG, "loadRenditions")

        // Load the renditions
        val t_disposable = m_renditionsService.execute(m_manifestURL!!).subscribe({

            // Cache
            m_renditions.addAll(it)

            // Load the ad manifest
            if (m_fetchMode == AuditudeAdManifestFetchMode.LIVE) {

                loadLiveStart()

            } else {

                // For VOD the first request uses the current time, which is 0.0 right after
                // init().
                loadManifest(getStartPositionForNextManifest())

            }

        }, {

            onManifestFetchFailed(it)

        })

        // Store
        m_bootstrapDisposable.setDisposable(t_disposable)

    }

    /**
     * Resets the class to it's initial state
     */
    protected fun reset() {

        // Reset
        m_bitrate = 0
        m_fetchProcessor = null
        m_initialized = false

        // Pending requests are disposed before the lists they fill are cleared.
        m_manifestDisposable.dispose()
        m_manifests.clear()

        m_bootstrapDisposable.dispose()
        m_renditions.clear()

        // Starts below zero so the first update, even at 0.0, counts as a change.
        m_time = 0.0 - 1.0

        // Posts a change event if the active manifest was not already the empty one.
        setActiveManifest()

    }

    /**
     * Wraps the ad manifest together with the time at which it ends
     */
    protected fun resolveManifest(p_manifest: AdManifest, p_positionRequested: Double): AdManifestWrapper {

        if (p_manifest.pods.size > 0) {

            val t_last = p_manifest.pods[p_manifest.pods.size - 1]

            // The end is the later of the manifest's end time and two seconds past the last pod.
            // For example, a last pod starting at 100 and lasting 30, with endTime 120, gives an
            // end of 132.
            return AdManifestWrapper(p_manifest, Math.max(p_manifest.endTime, t_last.startTime + t_last.duration + k_BUFFER_FOR_LIVE))

        }

        // With no pods, the end is four seconds after the requested position. For example, a
        // request at 60 ends at 64, so a live update soon moves past it and fetches again.
        return AdManifestWrapper(p_manifest, p_positionRequested + 4.0)

    }

    /**
     * Makes the first queued ad manifest the active one and notifies of the change
     */
    protected fun setActiveManifest() {

        val t_manifest = adManifest

        if (t_manifest != m_activeManifest) {

            // Update the active manifest
            m_activeManifest = t_manifest

            // Notify of the change
            post(AdManifestChangedEvent(t_manifest))

        }

    }

    /**
     * Called when an ad manifest fetch fails
     */
    protected fun onManifestFetchFailed(p_error: Throwable) {

        Log.i(TAG, "onManifestFetchFailed " + p_error.message)

        // Scope
        val t_processor = m_fetchProcessor

        if (t_processor != null) {

            t_processor.onError(p_error)

            // Clearing the processor while m_initialized stays false lets the next init() with the
            // same URL start over.
            m_fetchProcessor = null

        }

    }

}
