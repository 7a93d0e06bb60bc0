package com.jalsator.media.players.analytics.tracks

import com.jalsator.ads.common.constants.AdTemporalType
import com.jalsator.analytics.Track

/**
 * duration is the ad's length as the ad event gave it; 0 when unknown.
 */
class MediaAdStartedTrack<T>(override val data:T? = null, val adType:AdTemporalType, val duration:Long):Track(TYPE),IMediaTrack<T?> {
    companion object {
        val TYPE:String = "${MediaAdStartedTrack::class.java.name}"
    }
}
