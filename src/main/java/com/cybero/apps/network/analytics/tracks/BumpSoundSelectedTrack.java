/*
 * Builds the "bumpSoundSelected" analytics event and puts the chosen sound under the "sound" key.
 */
package com.cybero.apps.network.analytics.tracks;

import com.cybero.bumps.data.Sound;
import com.jalsator.analytics.Track;

public class BumpSoundSelectedTrack extends Track {
    public static final String TYPE = "bumpSoundSelected";

    public BumpSoundSelectedTrack(Sound p_data) {
        super();

        ID = TYPE;

        put("sound", p_data);
    }
}
