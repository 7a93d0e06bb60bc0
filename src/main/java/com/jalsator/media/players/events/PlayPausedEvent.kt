package com.jalsator.media.players.events

/**
 * Playback that had started was paused.
 */
class PlayPausedEvent
