package com.jalsator.media.players.events

/**
 * The resource the player was given; null when nothing is loaded.
 */
data class MediaResourceChangedEvent<T>(val resource: T?)
