/*
 * Reports an ad click as an EventInteraction action, labelled with the ad's ID plus the lowercased
 * page, section and subsection from the track.
 */
package com.cybero.apps.network.analytics.handlers.omniture;

import android.content.Context;

import com.cybero.apps.network.analytics.tracks.AdClickedTrack;
import com.jalsator.analytics.ITrack;

import java.util.Hashtable;

public class AdClickedHandler extends AbstractOmnitureHandler {
    public AdClickedHandler(Context context) {
        super(context);
    }

    @Override
    public void track(ITrack data) {
        Hashtable<String, String> params = getBaseParams();
        // The track is cast without a check, so this handler must only receive AdClickedTrack
        // data.
        AdClickedTrack track = (AdClickedTrack) data;

        // The ad ID is appended as it is, without lowercasing, unlike the page and section values.
        params.put("interaction", "as watch:click:" + track.getAd().ID);
        params.put("Page", "adu:as watch:" + track.getPage().toLowerCase());
        params.put("Section", track.getSection().toLowerCase());
        params.put("Subsection", track.getSubsection().toLowerCase());
        params.put("EventInteraction", "1");

        trackAction("EventInteraction", params);
    }
}
