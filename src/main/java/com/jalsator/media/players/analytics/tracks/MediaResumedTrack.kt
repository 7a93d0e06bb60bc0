/*
 * Analytics track recording that media resumed, carrying optional data under this class's name.
 */
package com.jalsator.media.players.analytics.tracks

import com.jalsator.analytics.Track

class MediaResumedTrack<T>(override val data:T? = null):Track(TYPE),IMediaTrack<T?> {
    companion object {
        val TYPE:String = "${MediaResumedTrack::class.java.name}"
    }
}
