package com.jalsator.media.players.analytics.tracks

import com.jalsator.analytics.Track

/**
 * interval is the heartbeat period and totalTimeElapsed the playing time counted since the play
 * started, both as the heartbeat reports them.
 */
class MediaHeartbeatReceivedTrack<T>(override val data:T? = null, val interval:Long, val totalTimeElapsed:Long):Track(TYPE),IMediaTrack<T?> {
    companion object {
        val TYPE:String = "${MediaHeartbeatReceivedTrack::class.java.name}"
    }
}
