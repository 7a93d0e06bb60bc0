package com.jalsator.media.players.events

/**
 * The media became ready to play for the first time.
 */
class MediaPreparedEvent
