/*
 * Gives the analytics event for typing a bump the "bumpTyped" ID, with no data.
 */
package com.cybero.apps.network.analytics.tracks;

import com.jalsator.analytics.Track;

public class BumpTypedTrack extends Track {
    public static final String TYPE = "bumpTyped";

    public BumpTypedTrack() {
        ID = TYPE;
    }
}
