/*
 * Reports a click on a content item as an EventInteraction action that carries the section
 * hierarchy and the clicked action.
 */
package com.cybero.apps.network.analytics.handlers.omniture;

import android.content.Context;

import com.cybero.apps.network.analytics.tracks.ItemClickedTrack;
import com.jalsator.analytics.ITrack;

import java.util.Hashtable;

public class ItemClickedHandler extends AbstractOmnitureHandler {
    public ItemClickedHandler(Context context) {
        super(context);
    }

    @Override
    public void track(ITrack data) {
        ItemClickedTrack track = (ItemClickedTrack) data;
        Hashtable<String, String> params = getBaseParams();

        String sectionLowerCase = track.getSection().toLowerCase();
        String subsectionLowerCase = track.getSubsection().toLowerCase();

        params.put("Section", sectionLowerCase);
        // Subsection is prefixed with the section, so section "Shows" and subsection "Featured"
        // give "shows:featured".
        params.put("Subsection", sectionLowerCase + ":" + subsectionLowerCase);
        // The section is the last level of the hierarchy and is followed by a trailing "|".
        params.put("Hierarchy", "ayakm|adult swim|adult swim|as watch|" + sectionLowerCase + "|");
        params.put("ContentType", "adbp:none");
        params.put("interaction", "as watch:click:" + track.getAction());
        params.put("EventInteraction", "1");

        trackAction("EventInteraction", params);
    }
}
