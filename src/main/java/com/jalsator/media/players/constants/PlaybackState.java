package com.jalsator.media.players.constants;

/**
 * Playback state reported by a player. PREPARING and READY come before the media first becomes
 * ready; BUFFERING, PLAYING and PAUSED only after it. SUSPENDED marks a player held in the
 * background.
 */
public enum PlaybackState {
    IDLE,
    PREPARING,
    READY,
    BUFFERING,
    PLAYING,
    PAUSED,
    SUSPENDED,
    ENDED
}
