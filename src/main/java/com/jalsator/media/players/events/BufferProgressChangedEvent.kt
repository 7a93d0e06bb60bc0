package com.jalsator.media.players.events

/**
 * How much of the media is buffered, as a percentage of its duration.
 */
data class BufferProgressChangedEvent(val percentage: Int)
