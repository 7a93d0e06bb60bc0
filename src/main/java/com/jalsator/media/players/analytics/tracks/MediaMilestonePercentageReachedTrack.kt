/*
 * Media track carrying the media data and an integer percentage, with its class name as type.
 */
package com.jalsator.media.players.analytics.tracks

import com.jalsator.analytics.Track

class MediaMilestonePercentageReachedTrack<T>(override val data:T? = null, val percentage:Int):Track(TYPE),IMediaTrack<T?> {
    companion object {
        val TYPE:String = "${MediaMilestonePercentageReachedTrack::class.java.name}"
    }
}
