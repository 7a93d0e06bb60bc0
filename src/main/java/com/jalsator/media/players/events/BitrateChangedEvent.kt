package com.jalsator.media.players.events

/**
 * Bitrate of the playing video format, in bits per second, with the value it replaces.
 */
data class BitrateChangedEvent(val bitrate: Long, val previous: Long)
