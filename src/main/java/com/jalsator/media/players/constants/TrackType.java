package com.jalsator.media.players.constants;

/**
 * Kind of media track a renderer plays.
 */
public enum TrackType {
    VIDEO,
    AUDIO,
    TEXT,
    METADATA
}
