package com.jalsator.dependencies.auditude.ssai.tracking.ads.managers

import android.util.Log

import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.Ad
import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.AdManifest
import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.AdPod
import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.TrackingURL
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.AdEnteredEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.AdExitedEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.AdPodEnteredEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.AdPodExitedEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.AdProgressChangedEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.AdStateChangedEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.ContentEnteredEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.ContentExitedEvent
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.TrackURLRequestedEvent
import com.jalsator.events.RxBus
import kotlin.math.abs

class AuditudeAdMonitor : RxBus()
{
    // CONSTANTS
    companion object
    {
        // Static Properties
        protected val TAG = "AuditudeAdMonitor"

        // Internal Settings
        protected val THRESHOLD = 1
        // Seconds a tracking URL stays enterable after its start time. A jump past this window
        // never fires the URL.
        protected val TRACKING_URL_BUFFER = 7
    }

    // Protected Properties
    protected val m_activeIDs : HashSet<String> = HashSet()
    /**
     * Passed unchanged into every posted event.
     */
    protected var m_context : Any? = null
    protected var m_contentStarted : Boolean = false
    protected var m_isWithinAd : Boolean = false
    protected var m_manifest : AdManifest? = null
    protected var m_time = -1.0
    /**
     * Filled by checkTrigger and emptied at the end of dispatchTriggers.
     */
    protected val m_triggeredEnterEvents : ArrayList<Track> = ArrayList()
    protected val m_triggeredExitEvents : ArrayList<Track> = ArrayList()

    /**
     *  Object that describes a triggered item tracked by this class
     */
    protected data class Track
    (
            val ID: String,
            val data: Any?,
            val type: AuditudeAdMonitor.TrackDataType,
            val finished: Boolean = false
    )

    /**
     * Type of data tracked by this class
     */
    protected enum class TrackDataType
    {
        AD,
        AD_POD,
        TRACKING_URL
    }

    /**
     * Type that describes the result of a trigger tracking check
     */
    protected enum class TriggerState
    {
        ENTERING,
        EXITING,
        INACTIVE,
        WITHIN
    }

    /**
     * Sets the AdManifest object tracked by a AuditudeAdMonitor object
     * @param Source AdManifest object
     * @return A AuditudeAdMonitor object
     */
    fun setAdManifest(p_value: AdManifest): AuditudeAdMonitor
    {
        // Active IDs are cleared only for a different manifest, so items of the old manifest get
        // no exit events. m_isWithinAd and the content state are kept.
        if(p_value != m_manifest)
        {
            m_activeIDs.clear()
            m_manifest = p_value
        }
        return this
    }

    /**
     * Returns a context object
     * @return A context object
     */
    fun getContext(): Any?
    {
        return m_context
    }

    /**
     * Sets a context object to store
     * @param Source context object
     * @return A AuditudeAdMonitor object
     */
    fun setContext(p_value: Any):AuditudeAdMonitor
    {
        m_context = p_value

        return this
    }

    /**
     * Determines whether the current time falls between any ad pods contained within a manifest
     * @param Source time
     * @return Bool: Whether a time is within an AdPod or not
     */
    fun isWithinAd(p_time: Double): Boolean
    {
        val l_manifest = m_manifest
        val pods = l_manifest?.pods
        if(l_manifest == null || pods == null)
        {
            return false
        }

        pods.forEach {
            // Uses the same floored start and inclusive end as checkTrigger.
            if(p_time >= Math.floor(it.startTime) && p_time <= it.startTime + it.duration)
            {
                return true
            }
        }

        return false
    }

    /**
     * Resets the internal state of the object
     * @return The object
     */
    fun reset(): AuditudeAdMonitor
    {
        m_activeIDs.clear()
        m_contentStarted = false
        // Events posted after a reset carry a null context until setContext is called again.
        m_context = null
        m_isWithinAd = false
        m_manifest = null
        m_time = -1.0
        m_triggeredEnterEvents.clear()
        m_triggeredExitEvents.clear()
        return this
    }

    /**
     * Updates the state of tracked events and dispatches applicable events for ads and trackable URLs
     * @param Source time
     * @return A AuditudeAdMonitor object
     */
    fun update(p_value: Double) : AuditudeAdMonitor
    {
        val l_manifest = m_manifest
        // Repeated times are ignored. m_time starts at -1, so a first update at 0 still runs.
        if(l_manifest != null && p_value != m_time)
        {
            m_time = p_value
            checkPods(p_value, l_manifest)
        }

        return this
    }

    /**
     * Checks the state of ads and tracking URLs contained within an AdPod object
     * @param Current time
     * @param Array of Ad objects to check
     */
    protected fun checkAds(p_time: Double, p_ads: ArrayList<Ad>)
    {
        var l_tmpAd: Ad
        var l_ads = p_ads
        var l_length = l_ads!!.size

        for(i in 0 until l_length)
        {
            l_tmpAd = l_ads[i]

            checkTrigger(
                    p_time,
                    "ad-" + l_tmpAd.id,
                    l_tmpAd.startTime,
                    l_tmpAd.startTime + l_tmpAd.duration,
                    l_tmpAd,
                    TrackDataType.AD
            )

            checkTrackingURLs(p_time, l_tmpAd.id, l_tmpAd.trackingUrls)
        }
    }

    /**
     * Checks the state of pods and their contained ads/tracking URLs within an AdManifest
     * @param Current time
     * @param AdManifest object to check
     */
    protected fun checkPods(p_time: Double, p_adManifest: AdManifest)
    {
        var l_tmpPod: AdPod? = null
        var l_pods = p_adManifest.pods
        var l_triggeredState: TriggerState
        var l_isWithinAd = false
        var lastPodChecked: AdPod? = null
        // pods must be non-null here, because !! throws otherwise.
        var l_length = l_pods!!.size

        for(i in 0 until l_length)
        {
            l_tmpPod = l_pods[i]

            l_triggeredState = checkTrigger(
                    p_time,
                    "pod-" + l_tmpPod.id,
                    l_tmpPod.startTime,
                    l_tmpPod.startTime + l_tmpPod.duration,
                    l_tmpPod,
                    TrackDataType.AD_POD
            )

            // Ads and their URLs are only checked while their pod is entering, within or exiting,
            // so ads of inactive pods are never evaluated. On entry, pod URLs are queued before
            // the ads. On exit, ad exits are queued after the pod exit, so the reversed exit
            // dispatch fires the ads before the pod.
            when(l_triggeredState)
            {
                TriggerState.ENTERING,
                TriggerState.WITHIN -> {
                    l_isWithinAd = true
                    // The last entering or within pod in manifest order drives the progress event.
                    lastPodChecked = l_tmpPod
                    checkTrackingURLs(p_time, l_tmpPod.id, l_tmpPod.trackingUrls)
                    checkAds(p_time, l_tmpPod.ads)
                }
                TriggerState.EXITING -> {
                    checkAds(p_time, l_tmpPod.ads)
                    checkTrackingURLs(p_time, l_tmpPod.id, l_tmpPod.trackingUrls)
                    // URL windows may outlast the pod, so their IDs are released to let a replay fire them again.
                    releaseTrackingURLs(l_tmpPod.id, l_tmpPod.trackingUrls)
                    l_tmpPod.ads.forEach { releaseTrackingURLs(it.id, it.trackingUrls) }
                }
                else -> {}
            }
        }

        // Queued enters and exits are dispatched here, once per update, after every pod has been
        // checked.
        dispatchTriggers(l_isWithinAd)

        if(lastPodChecked != null)
        {
            dispatchProgress(p_time, lastPodChecked)
        }
    }

    /**
     * Checks an array of tracking urls
     * @param Current time
     * @param ID of the object containing the ads
     * @param Array of TrackingURL objects to check for state
     */
    protected fun checkTrackingURLs(p_time: Double, p_ID: String, p_urls: ArrayList<TrackingURL>)
    {
        val l_length = p_urls.size
        var l_tmpTrack: TrackingURL

        for(i in 0 until l_length)
        {
            l_tmpTrack = p_urls[i]
            // The ID joins owner id, ad systems, event, start time and URL, so identical entries
            // share one active slot and fire once per entry into their window, which runs from
            // start to start + TRACKING_URL_BUFFER.
            checkTrigger(
                    p_time,
                    trackingURLID(p_ID, l_tmpTrack),
                    l_tmpTrack.startTime,
                    l_tmpTrack.startTime + TRACKING_URL_BUFFER,
                    l_tmpTrack,
                    TrackDataType.TRACKING_URL
            )
        }
    }

    /**
     * Removes the active IDs of an array of tracking urls
     * @param ID of the object containing the urls
     * @param Array of TrackingURL objects to release
     */
    private fun releaseTrackingURLs(p_ID: String, p_urls: ArrayList<TrackingURL>)
    {
        p_urls.forEach { m_activeIDs.remove(trackingURLID(p_ID, it)) }
    }

    /**
     * The active ID of a tracking url: its owner's id, ad systems, event, start time and URL
     */
    private fun trackingURLID(p_ID: String, p_url: TrackingURL) =
            "trackingurl-" + p_ID + "-" + p_url.adSystems + "-" + p_url.event + "-" + p_url.startTime + "-" + p_url.url

    /**
     * Checks the state of a trigger
     * @param Current Time
     * @param String ID of the event
     * @param Number : start time of the event
     * @param Number : end time of the event
     * @param Source data
     * @param type of data to be tracked
     * @return One of the members of the "TriggerState" enum
     */
    protected fun checkTrigger(p_time: Double, p_triggerID: String, p_triggerStart:Double, p_triggerEnd:Double, p_data: Any?, p_dataType: TrackDataType): TriggerState
    {
        // The start is floored, so a trigger enters up to a second early: a start of 10.6 becomes
        // active at time 10.0. The end is inclusive and not floored.
        val isTriggerStartWithinTime = Math.floor(p_triggerStart) <= p_time
        val isTriggerStillWithinTime = p_time <= p_triggerEnd
        val isTriggerInMemory = m_activeIDs.contains(p_triggerID)

        // Tracking URLs are not logged. %.0f rounds the offsets to whole seconds.
        if(p_dataType != TrackDataType.TRACKING_URL) Log.i(TAG, String.format("checkTrigger:%s->%.0f-%.0f", p_triggerID, (Math.floor(p_triggerStart) - p_time), (p_triggerEnd - p_time)))

        when(isTriggerStartWithinTime && isTriggerStillWithinTime)
        {
            true -> {
                /**
                 * Within
                 */
                if(isTriggerInMemory)
                {
                    if(p_dataType != TrackDataType.TRACKING_URL) Log.i(TAG, String.format("checkTrigger:%s->within", p_triggerID))
                    return TriggerState.WITHIN
                }
                /**
                 * Entering
                 */
                if(!isTriggerInMemory)
                {
                    if(p_dataType != TrackDataType.TRACKING_URL) Log.i(TAG, String.format("checkTrigger:%s->entering", p_triggerID))
                    m_triggeredEnterEvents.add(Track(p_triggerID, p_data, p_dataType))
                    m_activeIDs.add(p_triggerID)
                    return TriggerState.ENTERING
                }
            }
            else -> {}
        }

        if(isTriggerInMemory)
        {
            /**
             * Exiting
             */
            if (p_dataType != TrackDataType.TRACKING_URL)
                Log.i(TAG, String.format("checkTrigger:%s->exiting", p_triggerID))

            // finished is true only when the exit comes less than THRESHOLD seconds after the end.
            // With an end of 30.0, time 30.5 gives true, while a seek to 45.0 or back to 5.0 gives
            // false.
            m_triggeredExitEvents.add(
                    Track(
                            ID = p_triggerID,
                            data = p_data,
                            finished = (p_time > p_triggerEnd && abs(p_time - p_triggerEnd) < THRESHOLD),
                            type = p_dataType
                    )
            )
            // Removing the ID lets the same item enter again if playback returns into its window.
            m_activeIDs.remove(p_triggerID)
            return TriggerState.EXITING
        }

        /**
         * Inactive
         */
        if(p_dataType != TrackDataType.TRACKING_URL) Log.i(TAG, String.format("checkTrigger:%s->inactive", p_triggerID))
        return TriggerState.INACTIVE
    }

    /**
     * Dispatches an ad progress event
     * @param Current time
     * @param AdPod containing an Ad object
     */
    protected fun dispatchProgress(p_time: Double, p_pod: AdPod)
    {
        val l_pod = p_pod
        val l_ads = l_pod.ads
        var l_ad: Ad
        var l_tmpFloor: Double
        var l_yieldIndex = 0
        val l_length = l_ads.size
        val l_progressEvent: AdProgressChangedEvent

        for(i in 0 until l_length)
        {
            l_ad = l_ads[i]
            // Uses the same floored window as checkTrigger. The last matching ad wins, and index 0
            // is kept when none matches, as in a gap between ads. The pod must hold at least one
            // ad.
            l_tmpFloor = Math.floor(l_ad.startTime)
            if(p_time <= l_ad.startTime + l_ad.duration && l_tmpFloor <= p_time)
            {
                l_yieldIndex = i
            }
        }

        // adTime can be slightly negative because of the floor: a start of 10.6 at time 10.2 gives
        // -0.4.
        l_progressEvent = AdProgressChangedEvent(
                l_ads[l_yieldIndex].duration,
                l_yieldIndex,
                p_time - l_ads[l_yieldIndex].startTime,
                m_context,
                l_pod,
                l_pod.duration,
                p_time - l_pod.startTime
        )

        post(l_progressEvent)
        Log.i(TAG, String.format("progress:AD-%s pos:%s dur:%s  POD-pos:%s dur:%s", l_progressEvent.adIndex, l_progressEvent.adTime, l_progressEvent.adDuration,l_progressEvent.podTime, l_progressEvent.podDuration))
    }

    /**
     * Dispatches a set of external triggers for ads, pods or tracking URLs
     * @param Whether the ad pod is present or not
     */
    protected fun dispatchTriggers(p_isWithinAd: Boolean)
    {
        var l_contentEnteredEvent: ContentEnteredEvent
        val l_contentExitedEvent: ContentExitedEvent
        var l_triggerData: Track
        var l_ad: Ad
        var l_adEnteredEvent: AdEnteredEvent
        var l_adExitedEvent: AdExitedEvent
        var l_adPod: AdPod
        var l_adPodEnteredEvent: AdPodEnteredEvent
        var l_adPodExitedEvent: AdPodExitedEvent
        var l_adStateChangedEvent: AdStateChangedEvent
        var l_trackUrlEvent: TrackURLRequestedEvent
        var l_tmpTrigger: TrackingURL
        // True when ad presence differs from the previous dispatch.
        val l_stateChanged = (p_isWithinAd == !m_isWithinAd)

        /*
          Force dispatch of the content entered event if we haven't already done so
         */
        if(!l_stateChanged && !p_isWithinAd && !m_contentStarted)
        {
            // Reached only on the first update outside every pod. If playback starts inside a pod,
            // content exited is skipped and content entered waits until the pod ends.
            m_contentStarted = true
            l_contentEnteredEvent = ContentEnteredEvent(m_context)
            post(l_contentEnteredEvent)
        }

        /*
          Dispatch the content exit event & ad state change if we are now within an ad pod
         */
        if(l_stateChanged && p_isWithinAd)
        {
            /*
              Fire the content exited event if we've already fired the content entered event
             */
            if(m_contentStarted)
            {
                l_contentExitedEvent = ContentExitedEvent(m_context)
                post(l_contentExitedEvent)
            }

            /*
              Fire the ad state changed event
             */
            l_adStateChangedEvent = AdStateChangedEvent(m_context, true)
            post(l_adStateChangedEvent)
        }

        /*
          Fire pod/ad exit events
         */
        for(i in m_triggeredExitEvents.size-1 downTo 0)
        {
            // Exits run last-queued first, so an ad exits before its pod. Tracking URL exits have
            // no case here and post no event.
            l_triggerData = m_triggeredExitEvents[i]
            when(l_triggerData.type)
            {
                /*
                  Fire the ad exit event
                 */
                TrackDataType.AD -> run {
                    l_ad = l_triggerData.data as Ad
                    l_adExitedEvent = AdExitedEvent(l_ad, m_context, l_triggerData.finished)
                    post(l_adExitedEvent)
                }

                /*
                  Fire the pod exit event
                 */
                TrackDataType.AD_POD -> run {
                    l_adPod = l_triggerData.data as AdPod
                    l_adPodExitedEvent = AdPodExitedEvent(
                            m_context,
                            l_triggerData.finished,
                            l_adPod
                    )

                    post(l_adPodExitedEvent)
                }
                else -> {}
            }
        }

        /*
          Fire ad/pod entered events
         */
        val l_length = m_triggeredEnterEvents.size

        // Enters keep queue order: pod, pod URLs, then each ad followed by its URLs.
        for(i in 0 until l_length)
        {
            l_triggerData = m_triggeredEnterEvents[i]
            when(l_triggerData.type)
            {
                /*
                  Fire ad entered events
                 */
                TrackDataType.AD -> run {
                    l_ad = l_triggerData.data as Ad

                    l_adEnteredEvent = AdEnteredEvent(
                            l_ad,
                            m_context
                    )

                    post(l_adEnteredEvent)
                }

                /*
                  Fire pod entered events
                 */
                TrackDataType.AD_POD -> run {
                    l_adPod = l_triggerData.data as AdPod

                    l_adPodEnteredEvent = AdPodEnteredEvent(
                            m_context,
                            l_adPod
                    )

                    post(l_adPodEnteredEvent)
                }

                /*
                  Fire tracking URL entered events
                 */
                TrackDataType.TRACKING_URL -> run {
                    l_tmpTrigger = l_triggerData.data as TrackingURL

                    l_trackUrlEvent = TrackURLRequestedEvent(
                            m_context,
                            l_tmpTrigger
                    )

                    post(l_trackUrlEvent)
                }
            }
        }

        /*
          If we've just left an ad, fire an ad state changed event
         */
        if(l_stateChanged && !p_isWithinAd)
        {
            /*
              Fire the ad state change event
             */
            l_adStateChangedEvent = AdStateChangedEvent(m_context, false)
            // Ad state false and content entered follow every exit and enter event of this update.
            post(l_adStateChangedEvent)

            /*
              Fire the content entered event
             */
            m_contentStarted = true
            l_contentEnteredEvent = ContentEnteredEvent(m_context)
            post(l_contentEnteredEvent)
        }

        /*
          Store ad presence state
         */
        m_isWithinAd = p_isWithinAd

        /*
          Clear the triggered events stacks
         */
        m_triggeredEnterEvents.clear()
        // Both queues must be empty before the next checkPods.
        m_triggeredExitEvents.clear()
    }
}
