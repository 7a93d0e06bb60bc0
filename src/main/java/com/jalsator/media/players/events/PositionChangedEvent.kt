package com.jalsator.media.players.events

/**
 * Playhead position in milliseconds.
 */
data class PositionChangedEvent(val position: Int)
