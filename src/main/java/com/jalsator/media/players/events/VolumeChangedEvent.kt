package com.jalsator.media.players.events

/**
 * Player volume, from 0 to 1.
 */
data class VolumeChangedEvent(val volume: Double)
