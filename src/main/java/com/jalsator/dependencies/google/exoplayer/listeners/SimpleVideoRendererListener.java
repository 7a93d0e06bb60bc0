/*
 * Gives empty implementations of the VideoRendererEventListener callbacks so that a subclass
 * overrides only the events it needs. The class is abstract, so it is used only through such
 * subclasses, and every override here does nothing.
 */
package com.jalsator.dependencies.google.exoplayer.listeners;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

public abstract class SimpleVideoRendererListener implements VideoRendererEventListener {

    @Override
    public void onVideoEnabled(DecoderCounters counters) {}

    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {}

    @Override
    public void onVideoInputFormatChanged(Format format) {}

    @Override
    public void onDroppedFrames(int count, long elapsedMs) {}

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {}

    @Override
    public void onRenderedFirstFrame(Object output, long renderTimeMs) {}

    @Override
    public void onVideoDisabled(DecoderCounters counters) {}

}
