/*
 * Analytics track recording that media was paused, carrying optional data under this class's name.
 */
package com.jalsator.media.players.analytics.tracks

import com.jalsator.analytics.Track

class MediaPausedTrack<T>(override val data:T? = null):Track(TYPE),IMediaTrack<T?> {
    companion object {
        val TYPE:String = "${MediaPausedTrack::class.java.name}"
    }
}
