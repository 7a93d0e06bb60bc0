package com.jalsator.media.players.loaders

/**
 * A resource to load and the position, in milliseconds, to start playing it from.
 */
class MediaRequest<T>(val resource: T, val start: Long = 0L)
