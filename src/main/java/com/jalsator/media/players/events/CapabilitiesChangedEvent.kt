package com.jalsator.media.players.events

/**
 * What the player currently allows.
 */
data class CapabilitiesChangedEvent(val canPause: Boolean, val canSeek: Boolean, val canSetVolume: Boolean)
