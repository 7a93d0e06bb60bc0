/*
 * Builds the "bumpViewed" analytics event and puts the viewed bump under the "bump" key.
 */
package com.cybero.apps.network.analytics.tracks;

import com.cybero.bumps.data.Bump;
import com.jalsator.analytics.Track;

public class BumpViewedTrack extends Track {
    public static final String TYPE = "bumpViewed";

    public BumpViewedTrack(Bump p_data) {
        super();

        ID = TYPE;

        put("bump", p_data);
    }
}
