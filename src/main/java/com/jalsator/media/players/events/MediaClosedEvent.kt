package com.jalsator.media.players.events

/**
 * Posted after the media is closed; ended tells whether it had played to its end.
 */
data class MediaClosedEvent(val ended: Boolean)
