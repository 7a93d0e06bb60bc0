/*
 * Reports a TV provider choice as an EventInteraction action, labelled with the lowercased
 * provider display name and how the provider was picked.
 */
package com.cybero.apps.network.analytics.handlers.omniture;

import android.content.Context;

import com.cybero.apps.network.analytics.tracks.TVEProviderSelectedTrack;
import com.jalsator.analytics.ITrack;

import java.util.Hashtable;

public class TVEProviderSelectedHandler extends AbstractOmnitureHandler {
    public TVEProviderSelectedHandler(Context context) {
        super(context);
    }

    @Override
    public void track(ITrack data) {
        Hashtable<String, String> params = getBaseParams();
        TVEProviderSelectedTrack track = (TVEProviderSelectedTrack) data;

        params.put("interaction", "as watch:tve:picker:" + track.getProvider().getDisplayName().toLowerCase());
        // A primary provider is taken to be picked from the icon grid, so the page ends in "icon";
        // any other choice ends in "list".
        params.put("Page", "adu:as watch:tve:picker:" + (track.getPrimary() ? "icon" : "list"));
        params.put("Section", "tve");
        params.put("Subsection", "tve:picker");
        params.put("EventInteraction", "1");

        trackAction("EventInteraction", params);
    }
}
