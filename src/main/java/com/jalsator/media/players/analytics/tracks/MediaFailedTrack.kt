/*
 * Media track carrying the media data and a Throwable error, typed by class name.
 */
package com.jalsator.media.players.analytics.tracks

import com.jalsator.analytics.Track

class MediaFailedTrack<T>(override val data:T? = null, val error:Throwable):Track(TYPE),IMediaTrack<T?> {
    companion object {
        val TYPE:String = "${MediaFailedTrack::class.java.name}"
    }
}
