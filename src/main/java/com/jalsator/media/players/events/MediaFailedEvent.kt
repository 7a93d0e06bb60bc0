package com.jalsator.media.players.events

/**
 * Loading or playing the media failed.
 */
data class MediaFailedEvent(val error: Throwable)
