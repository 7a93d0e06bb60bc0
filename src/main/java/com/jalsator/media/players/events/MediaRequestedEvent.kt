package com.jalsator.media.players.events

/**
 * The player started loading the media.
 */
class MediaRequestedEvent
