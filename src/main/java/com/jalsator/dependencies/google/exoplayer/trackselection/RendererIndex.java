/*
 * Maps TrackType values to the renderer indices 0 to 3 that the track selector passes to
 * clearSelectionOverrides and setRendererDisabled.
 */
package com.jalsator.dependencies.google.exoplayer.trackselection;

import com.jalsator.media.players.constants.TrackType;

public class RendererIndex {
    public static final int VIDEO = 0;
    public static final int AUDIO = 1;
    public static final int TEXT = 2;
    public static final int METADATA = 3;

    /**
     * Returns the index associated to track type
     * @param trackType Track type
     * @return Int index
     */
    public static int getIndexForType(TrackType trackType){

        // VIDEO and any other unlisted type fall to the default and return 0, and a null type
        // throws NullPointerException at the switch.
        switch (trackType) {
            case AUDIO:
                return RendererIndex.AUDIO;
            case TEXT:
                return RendererIndex.TEXT;
            case METADATA:
                return RendererIndex.METADATA;
            default:
                return RendererIndex.VIDEO;
        }

    }

}
