package com.jalsator.media.players.events

/**
 * Size of the decoded video in pixels; 0 by 0 when closed.
 */
data class VideoSizeChangedEvent(val width: Int, val height: Int)
