package com.jalsator.media.players.events

/**
 * Posted when the player starts or stops buffering after the media became ready.
 */
data class BufferStateChangedEvent(val buffering: Boolean)
