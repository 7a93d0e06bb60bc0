package com.jalsator.media.players.events

/**
 * Content playback started for the first time since the media was loaded.
 */
class PlayStartedEvent
