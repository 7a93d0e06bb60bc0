/*
 * Sends a link event when a sound is chosen at step 2 of the bump builder. The base parameters are
 * extended with fixed page and section labels, and the interaction label includes the chosen
 * sound's title in lowercase.
 */
package com.cybero.apps.network.analytics.handlers.omniture;

import android.content.Context;

import com.cybero.apps.network.constants.Section;
import com.cybero.bumps.data.Sound;

import java.util.Hashtable;

public class BumpSoundSelectedHandler extends AbstractOmnitureTrackHandler{

    public static final String ID = "bumpSoundSelected";

    public BumpSoundSelectedHandler(Context p_context) {
        super(p_context);
    }

    @Override
    public void track(Hashtable<String, Object> p_params) {
        Hashtable<String, Object> data = this.getBaseParams();
        String type = "o";
        // The params must hold a Sound under "sound"; a missing entry or a null title throws. For
        // example, the title "Jazz" gives "aswatchapp:step 2:jazz".
        Sound sound = (Sound) p_params.get("sound");

        data.put("Interaction", "aswatchapp:step 2:" + sound.title.toLowerCase());
        data.put("Page", "adu:aswatchapp:step 2 add music");
        data.put("Section", Section.BUMPS_BUILDER.analyticsLabel());
        data.put("Subsection", Section.BUMPS.analyticsLabel() + ":" + Section.BUMPS_BUILDER.analyticsLabel());
        data.put("BroadcastFranchise", "bumps");
        data.put("EventInteraction", 1);

        this.trackLink(null, type, "EventInteraction", data, null);

    }
}
