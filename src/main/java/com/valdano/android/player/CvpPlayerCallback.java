/*
 * A client implements this contract to hear about player setup, playback state, playhead progress,
 * errors, ads, midroll lists, buffering, closed captions and audio-only mode. onPlayerInit is
 * called on the player's handler after configuration loads, with a Runnable's hash code as the id.
 */
package com.valdano.android.player;

import com.valdano.android.PlayerError;
import com.valdano.android.commons.beans.ClosedCaptionTrack;
import com.valdano.android.commons.beans.VideoXmlBean;

import java.util.ArrayList;
import java.util.List;

/**
 * An interface for receiving video/ad callbacks.
 */
public interface CvpPlayerCallback {
    public void onPlayerInit(String playerID);
	public void onMediaInit(String playerID, String videoID, VideoXmlBean bean);
    public void onCvpBegin(String playerID, String videoID);
    public void onCvpPlay(String playerID, String videoID);
    public void onCvpCompleted(String playerID, String videoID);
    public void onCvpStop(String playerID, String videoID);
    public void onCvpPaused(String playerID, String videoID, boolean bAutoPaused);
    public void onCvpPlayhead(String playerID, int playedTime, int totalTime, int bufferTime, int seekTime, int droppedFrameCount);
    public void onCvpError(String playerID, PlayerError type, String errorCode, String errorDescription);
    /**
     * Ad callbacks carry only the slot name and no player id, so a listener shared by several
     * players cannot tell them apart here.
     */
    public void onCvpAdStarted(String AdSlotName);
    public void onCvpAdEnded(String AdSlotName);
    public void onCvpAdPlayhead(String AdSlotName, double playedTime, double bufferTime, double totalTime, String timePositionClass);
    public void onCvpMidrollList(String playerID, ArrayList<Integer> midRollList);
    public void onCvpBuffering(String playerID, String videoID, int bufferTime);
    public void onClosedCaptionData(String videoCMSID, List<ClosedCaptionTrack> closedCaptionTracks);
    /**
     * The flag is a boxed Boolean, so an implementation that unboxes it should allow for null.
     */
    public void onAudioOnly(Boolean isAudioOnly);
}
