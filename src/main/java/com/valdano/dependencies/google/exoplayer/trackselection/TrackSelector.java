/*
 * Gives the players a DefaultTrackSelector from the jalsator package. It is built with the
 * caller's track selection factory and adds no behaviour of its own.
 */
package com.valdano.dependencies.google.exoplayer.trackselection;

import com.jalsator.dependencies.google.exoplayer.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

/**
 * The players' track selector: the bitrate-window selector of DefaultTrackSelector.
 */
public class TrackSelector extends DefaultTrackSelector
{
    public TrackSelector(ExoTrackSelection.Factory trackSelectionFactory)
    {
        super(trackSelectionFactory);
    }
}
