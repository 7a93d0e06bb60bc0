package com.jalsator.media.players.events

/**
 * Media duration in milliseconds; 0 when unknown or closed.
 */
data class DurationChangedEvent(val duration: Int)
