package com.jalsator.media.players.player.state;

/**
 * Metrics of the video being played: bitrate in bits per second, dropped frames and frame rate.
 * All are 0 until the player reports them and again after reset().
 */
public class PlaybackMetrics implements IPlaybackMetrics {

    /* Properties: Protected */

    protected long m_bitrate;
    protected int m_droppedFrames;
    protected float m_frameRate;

    /* Methods: Public */

    @Override
    public long getBitrate() {
        return m_bitrate;
    }

    public void setBitrate(long value) {
        m_bitrate = value;
    }

    @Override
    public int getDroppedFrames() {
        return m_droppedFrames;
    }

    public void setDroppedFrames(int value) {
        m_droppedFrames = value;
    }

    @Override
    public float getFrameRate() {
        return m_frameRate;
    }

    public void setFrameRate(float value) {
        m_frameRate = value;
    }

    public void reset() {
        m_bitrate = 0;
        m_droppedFrames = 0;
        m_frameRate = 0;
    }

}
