package com.jalsator.media.players.analytics.tracks

import com.jalsator.analytics.Track

/**
 * ended tells whether the media had played to its end before it was closed.
 */
class MediaClosingTrack<T>(override val data:T? = null, val ended:Boolean):Track(TYPE),IMediaTrack<T?> {
    companion object {
        val TYPE:String = "${MediaClosingTrack::class.java.name}"
    }
}
