package com.cybero.apps.network.analytics.utils

import com.cybero.apps.network.analytics.tracks.PageViewedTrack
import com.jalsator.analytics.TrackingManager
import com.jalsator.app.LifecycleState
import com.jalsator.widget.UIComponent

object TrackingUtil
{
    /**
     * For a page's onResume: tracks the page view when the page comes back from being started
     * (first shown, or shown again after a stop). A resume that only ends a pause, such as a
     * dialog closing over the page, is not a new page view and is not tracked.
     */
    @JvmStatic
    fun trackOnResume(p_track: PageViewedTrack, p_trackingMgr: TrackingManager, p_page: UIComponent)
    {
        if (p_page.previousLifecycleState != LifecycleState.PAUSED)
            p_trackingMgr.track(p_track)
    }
}
