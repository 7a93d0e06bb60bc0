package com.jalsator.media.players.events

/**
 * The loader has prepared the resource for playback.
 */
data class MediaResourcePreparedEvent<T>(val resource: T?)
