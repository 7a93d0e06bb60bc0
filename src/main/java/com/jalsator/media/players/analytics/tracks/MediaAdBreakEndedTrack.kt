/*
 * Analytics track for the end of an ad break, with the break's temporal type.
 */
package com.jalsator.media.players.analytics.tracks

import com.jalsator.ads.common.constants.AdTemporalType
import com.jalsator.analytics.Track

class MediaAdBreakEndedTrack<T>(override val data:T? = null, val adType:AdTemporalType):Track(TYPE),IMediaTrack<T?> {
    companion object {
        /**
         * The type is this class's fully qualified name.
         */
        val TYPE:String = "${MediaAdBreakEndedTrack::class.java.name}"
    }
}
