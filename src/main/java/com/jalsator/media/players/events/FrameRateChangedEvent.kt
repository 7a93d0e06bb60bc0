package com.jalsator.media.players.events

/**
 * Frame rate of the playing video format, with the value it replaces.
 */
data class FrameRateChangedEvent(val frameRate: Float, val previous: Float)
