package com.jalsator.media.players.events

/**
 * A seek finished: the position it started from, the one asked for and the one reached, in
 * milliseconds.
 */
data class SeekEndedEvent(val previous: Int, val requested: Int, val position: Int)
