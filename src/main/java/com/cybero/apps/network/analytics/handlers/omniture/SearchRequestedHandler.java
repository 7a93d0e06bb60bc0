/*
 * Reports a requested search to Omniture as an interaction: the base params from
 * AbstractOmnitureHandler plus the search fields, sent through trackAction under the
 * EventInteraction name.
 */
package com.cybero.apps.network.analytics.handlers.omniture;

import android.content.Context;

import com.cybero.apps.network.analytics.tracks.SearchRequestedTrack;
import com.jalsator.analytics.ITrack;

import java.util.Hashtable;

public class SearchRequestedHandler extends AbstractOmnitureHandler {
    public SearchRequestedHandler(Context context) {
        super(context);
    }

    /**
     * Only a SearchRequestedTrack may be passed here; any other track makes the cast throw
     * ClassCastException.
     */
    @Override
    public void track(ITrack data) {
        // A search the user asked for: the lowercased query goes with the interaction.
        SearchRequestedTrack track = (SearchRequestedTrack) data;
        Hashtable<String, String> params = getBaseParams();

        params.put("interaction", "as watch:search");
        // For example, a query "Cats" is sent as "cats".
        params.put("SearchTerm", track.getQuery().toLowerCase());
        params.put("Section", "search");
        params.put("Subsection", "search:");
        params.put("EventInteraction", "1");

        trackAction("EventInteraction", params);
    }
}
