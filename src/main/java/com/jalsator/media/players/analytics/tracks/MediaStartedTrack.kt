/*
 * Analytics track recording that media started, carrying optional data under this class's name.
 */
package com.jalsator.media.players.analytics.tracks

import com.jalsator.analytics.Track

class MediaStartedTrack<T>(override val data:T? = null):Track(TYPE),IMediaTrack<T?> {
    companion object {
        val TYPE:String = "${MediaStartedTrack::class.java.name}"
    }
}
