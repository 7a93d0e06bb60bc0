/*
 * Gives the analytics event for a submitted bump the "bumpSubmitted" ID, with no extra data.
 */
package com.cybero.apps.network.analytics.tracks;

import com.jalsator.analytics.Track;

public class BumpSubmittedTrack extends Track {
    public static final String TYPE = "bumpSubmitted";

    public BumpSubmittedTrack() {
        super();

        ID = TYPE;
    }
}
