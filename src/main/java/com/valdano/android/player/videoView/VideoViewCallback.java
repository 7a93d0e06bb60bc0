package com.valdano.android.player.videoView;

/**
 * Told when the video view pauses (true) or plays on (false).
 */
public interface VideoViewCallback
{
	void onVideoViewPaused(boolean paused);
}
