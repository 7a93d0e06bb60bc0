/*
 * Analytics track recording that an ad break of the given AdTemporalType was skipped, with
 * optional payload data.
 */
package com.jalsator.media.players.analytics.tracks

import com.jalsator.ads.common.constants.AdTemporalType
import com.jalsator.analytics.Track

class MediaAdBreakSkippedTrack<T>(override val data:T? = null,
                                val adType: AdTemporalType):Track(TYPE),IMediaTrack<T?> {
    companion object {
        val TYPE:String = "${MediaAdBreakSkippedTrack::class.java.name}"
    }

    /**
     * Builds the track without data.
     */
    constructor(adType:AdTemporalType):this(null,adType)
}
