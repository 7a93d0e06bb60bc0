/*
 * Analytics track recording that media was requested, carrying optional data under this class's
 * name.
 */
package com.jalsator.media.players.analytics.tracks

import com.jalsator.analytics.Track

class MediaRequestedTrack<T>(override val data:T? = null):Track(TYPE),IMediaTrack<T?>  {
    companion object {
        val TYPE:String = "${MediaRequestedTrack::class.java.name}"
    }
}
