package com.jalsator.media.players.events

/**
 * Posted before the media is closed; ended tells whether it had played to its end.
 */
data class MediaClosingEvent(val ended: Boolean)
