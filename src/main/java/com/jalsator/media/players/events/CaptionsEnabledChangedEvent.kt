package com.jalsator.media.players.events

/**
 * Whether captions are switched on.
 */
data class CaptionsEnabledChangedEvent(val enabled: Boolean)
