/*
 * Builds the "settingsItemClicked" analytics event and puts the tapped settings section under the
 * "section" key.
 */
package com.cybero.apps.network.analytics.tracks;

import com.jalsator.analytics.Track;

public class SettingsItemClickedTrack extends Track {
    public static final String TYPE = "settingsItemClicked";

    public SettingsItemClickedTrack(String p_section) {
        ID = TYPE;

        put("section", p_section);
    }
}
