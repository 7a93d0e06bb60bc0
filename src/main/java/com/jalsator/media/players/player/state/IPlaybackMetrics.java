package com.jalsator.media.players.player.state;

/**
 * Read-only view of the metrics of the video being played.
 */
public interface IPlaybackMetrics {

    /* Methods: Public */

    public long getBitrate();

    public int getDroppedFrames();

    public float getFrameRate();

}
