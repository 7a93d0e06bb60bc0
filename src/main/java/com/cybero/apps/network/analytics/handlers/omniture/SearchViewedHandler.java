package com.cybero.apps.network.analytics.handlers.omniture;

import android.content.Context;

import com.cybero.apps.network.analytics.tracks.SearchViewedTrack;
import com.jalsator.analytics.ITrack;

import java.util.Hashtable;

public class SearchViewedHandler extends AbstractOmnitureHandler {
    public SearchViewedHandler(Context context) {
        super(context);
    }

    @Override
    public void track(ITrack data) {
        // The results page of a search, sent as a page view like PageViewedHandler's, with the
        // lowercased term it shows results for.
        SearchViewedTrack track = (SearchViewedTrack) data;
        Hashtable<String, String> params = getBaseParams();

        String page = "adu:as watch:/search";

        params.put("Page", page);
        params.put("SearchTerm", track.getTerm().toLowerCase());
        params.put("Section", "search");
        params.put("Subsection", "search:");
        params.put("Hierarchy", "ayakm|adult swim|adult swim|as watch|search|");
        params.put("ContentType", "adbp:none");
        params.put("EventPageView", "1");

        trackAppState(page, params);
    }
}
