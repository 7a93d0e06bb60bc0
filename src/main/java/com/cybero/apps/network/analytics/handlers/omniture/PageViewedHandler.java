/*
 * Reports a page view as an app state named after the built page path, with lowercased section,
 * subsection and hierarchy. The franchise is added when the track has one.
 */
package com.cybero.apps.network.analytics.handlers.omniture;

import android.content.Context;

import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.jalsator.analytics.ITrack;

import java.util.Hashtable;

public class PageViewedHandler extends AbstractOmnitureHandler {
    public PageViewedHandler(Context context) {
        super(context);
    }

    @Override
    public void track(ITrack data) {
        Hashtable<String, String> params = getBaseParams();
        PageViewedTrack track = (PageViewedTrack) data;

        String section = track.getSection().toLowerCase();
        String subsection = track.getSubsection().toLowerCase();

        // The slash check runs on the page before lowercasing, so "home" becomes "adu:as
        // watch:/home". A page containing "picker" or "simulcast" gets no slash; a capitalised
        // "Picker" does not match and still gets one.
        boolean addSlash = !track.getPage().contains("picker") && !track.getPage().contains("simulcast");
        String slash = addSlash ? "/" : "";

        String page = "adu:as watch:" + slash + track.getPage().toLowerCase();

        if (track.getFranchise() != null) {
            params.put("BroadcastFranchise", track.getFranchise().toLowerCase());
        }
        params.put("Page", page);
        params.put("Section", section);
        params.put("Subsection", section + ":" + subsection);
        params.put("Hierarchy", "ayakm|adult swim|adult swim|as watch|" + section + "|");
        params.put("ContentType", "adbp:none");
        params.put("EventPageView", "1");

        // The page string is both the state name and the "Page" param.
        trackAppState(page, params);
    }
}
