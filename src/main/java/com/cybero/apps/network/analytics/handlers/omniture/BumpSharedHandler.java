/*
 * Sends one link event for sharing a bump, with the base auth and orientation data plus fixed
 * bump-builder page and section labels. The incoming parameters are not read. The link name and
 * the data key are both EventInteraction, with a count of 1.
 */
package com.cybero.apps.network.analytics.handlers.omniture;

import android.content.Context;

import com.cybero.apps.network.constants.Section;

import java.util.Hashtable;

public class BumpSharedHandler extends AbstractOmnitureTrackHandler{

    public static final String ID = "bumpShared";

    public BumpSharedHandler(Context p_context) {
        super(p_context);
    }

    @Override
    public void track(Hashtable<String, Object> p_params) {
        Hashtable<String, Object> data = this.getBaseParams();
        String type = "o";

        data.put("Interaction", "aswatchapp:share bump");
        data.put("Page", "adu:aswatchapp:share bump");
        data.put("Section", Section.BUMPS_BUILDER.analyticsLabel());
        // Subsection joins the bumps label and the builder label with a colon, matching the other
        // bump-builder handlers.
        data.put("Subsection", Section.BUMPS.analyticsLabel() + ":" + Section.BUMPS_BUILDER.analyticsLabel());
        data.put("BroadcastFranchise", "bumps");
        data.put("EventInteraction", 1);

        this.trackLink(null, type, "EventInteraction", data, null);

    }
}
