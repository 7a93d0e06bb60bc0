/*
 * Analytics track recording that playback reached the given milestone, with optional data.
 */
package com.jalsator.media.players.analytics.tracks

import com.jalsator.analytics.Track

class MediaMilestonePositionReachedTrack<T>(override val data:T? = null, val milestone:Int):Track(TYPE),IMediaTrack<T?> {
    companion object {
        val TYPE:String = "${MediaMilestonePositionReachedTrack::class.java.name}"
    }

    /**
     * Builds the track without data.
     */
    constructor(milestone:Int):this(null,milestone)
}
