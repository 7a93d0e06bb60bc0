/*
 * Analytics track recording that an ad break of the given AdTemporalType started, with optional
 * data.
 */
package com.jalsator.media.players.analytics.tracks

import com.jalsator.ads.common.constants.AdTemporalType
import com.jalsator.analytics.Track

class MediaAdBreakStartedTrack<T>(override val data:T? = null, val adType:AdTemporalType):Track(TYPE),IMediaTrack<T?> {
    companion object {
        /**
         * The track type is this class's fully qualified name.
         */
        val TYPE:String = "${MediaAdBreakStartedTrack::class.java.name}"
    }

    constructor(adType:AdTemporalType):this(null,adType)
}
