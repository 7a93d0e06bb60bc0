package com.jalsator.media.players.analytics.tracks

import com.jalsator.analytics.ITrack

/**
 * A track about media playback, carrying the data of the media it reports on.
 */
interface IMediaTrack<T> : ITrack {
    val data: T
}
