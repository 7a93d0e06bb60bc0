package com.jalsator.media.players.events

/**
 * Whether the media has a caption track the player can show.
 */
data class CaptionsAvailabilityChangedEvent(val available: Boolean)
