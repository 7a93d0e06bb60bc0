/*
 * Classifies an ITrack by its runtime class with instanceof checks, so a subclass of a listed
 * track class also matches and a null track matches none.
 */
package com.jalsator.media.players.analytics.tracks.utils;

import com.jalsator.analytics.ITrack;
import com.jalsator.media.players.analytics.tracks.MediaAdEndedTrack;
import com.jalsator.media.players.analytics.tracks.MediaAdStartedTrack;
import com.jalsator.media.players.analytics.tracks.MediaEndedTrack;
import com.jalsator.media.players.analytics.tracks.MediaHeartbeatReceivedTrack;
import com.jalsator.media.players.analytics.tracks.MediaStartedTrack;

/**
 * Tells media tracks apart by kind. Ad-break tracks are not ad tracks: isAd covers single ads
 * only.
 */
public class MediaTrackUtil {

    /**
     * Generic data types are erased at runtime, so a track matches whatever its data type is.
     */
    public static boolean isAd(ITrack track) {
        return track instanceof MediaAdStartedTrack || track instanceof MediaAdEndedTrack;
    }

    public static boolean isEnded(ITrack track) {
        return track instanceof MediaEndedTrack;
    }

    public static boolean isHeartbeat(ITrack track) {
        return track instanceof MediaHeartbeatReceivedTrack;
    }

    public static boolean isStarted(ITrack track) {
        return track instanceof MediaStartedTrack;
    }

}
