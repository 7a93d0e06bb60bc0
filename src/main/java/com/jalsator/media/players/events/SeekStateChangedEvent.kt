package com.jalsator.media.players.events

/**
 * Whether a seek is in progress.
 */
data class SeekStateChangedEvent(val seeking: Boolean)
