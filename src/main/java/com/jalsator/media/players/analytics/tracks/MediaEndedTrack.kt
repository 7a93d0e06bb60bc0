/*
 * Media track carrying only the media data, typed by its class name.
 */
package com.jalsator.media.players.analytics.tracks

import com.jalsator.analytics.Track

class MediaEndedTrack<T>(override val data:T? = null):Track(TYPE),IMediaTrack<T?> {
    companion object {
        val TYPE:String = "${MediaEndedTrack::class.java.name}"
    }
}
