package com.jalsator.media.players.events

/**
 * Playback reached the end of the media.
 */
class PlayEndedEvent
