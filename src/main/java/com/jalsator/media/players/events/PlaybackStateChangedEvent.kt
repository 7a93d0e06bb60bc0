package com.jalsator.media.players.events

import com.jalsator.media.players.constants.PlaybackState

/**
 * The player moved to a new playback state.
 */
data class PlaybackStateChangedEvent(val state: PlaybackState)
