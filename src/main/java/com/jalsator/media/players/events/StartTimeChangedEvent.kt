package com.jalsator.media.players.events

/**
 * Wall-clock start of the media window in milliseconds since the epoch; -1 or 0 when unknown or
 * closed.
 */
data class StartTimeChangedEvent(val startTime: Long)
