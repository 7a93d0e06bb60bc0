package com.jalsator.media.players.events

/**
 * Dropped video frames last reported by the renderer, with the count it replaces.
 */
data class DroppedFramesChangedEvent(val droppedFrames: Int, val previous: Int)
