package com.jalsator.media.players.events

/**
 * A seek began from previous towards requested, in milliseconds.
 */
data class SeekStartedEvent(val previous: Int, val requested: Int)
