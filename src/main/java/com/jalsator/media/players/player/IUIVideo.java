/*
 * Declares what UI code needs from a video player: transport control, position and buffer queries,
 * capability checks, caption toggling, and an Android View to place on screen. Because it extends
 * IRxBus, an implementation is also the event bus that observers such as the track manager
 * subscribe to.
 */
package com.jalsator.media.players.player;

import android.view.View;

import com.jalsator.data.Range;
import com.jalsator.events.IRxBus;
import com.jalsator.media.players.constants.PlaybackState;
import com.jalsator.media.players.player.state.IPlaybackMetrics;

public interface IUIVideo extends IRxBus {

    /* Methods: Public */

    public boolean canPause();

    /**
     * These capability checks let callers disable controls before calling pause or seekTo.
     */
    public boolean canSeekBackward();

    public boolean canSeekForward();

    public void close();

    public void destroy();

    public int getBufferLength();

    public int getBufferPercentage();

    public int getCurrentPosition();

    public int getDuration();

    public IPlaybackMetrics getPlaybackMetrics();

    public PlaybackState getPlaybackState();

    public Object getResource();

    public Range<Integer> getSeekableRange();

    public int getVideoHeight();

    public int getVideoWidth();

    public View getView();

    public boolean hasCaptions();

    public boolean isAdPlaying();

    public boolean isBuffering();

    public boolean isCaptionsEnabled();

    public boolean isLive();

    public boolean isPlaying();

    public void pause();

    public void processClick();

    public void seekTo(int position);

    public void seekToLive();

    public void setCaptionsEnabled(boolean isCaptionsEnabled);

    public void start();

}
