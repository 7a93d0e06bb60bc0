/*
 * Sends a link event for step 1 (typing the message) of the bump builder. It uses the base
 * parameters plus fixed labels and ignores the incoming parameters.
 */
package com.cybero.apps.network.analytics.handlers.omniture;

import android.content.Context;

import com.cybero.apps.network.constants.Section;

import java.util.Hashtable;

public class BumpTypedHandler extends AbstractOmnitureTrackHandler
{

    public static final String ID = "bumpTyped";

    public BumpTypedHandler(Context p_context) {
        super(p_context);
    }

    @Override
    public void track(Hashtable<String, Object> p_params) {
        Hashtable<String, Object> data = this.getBaseParams();
        String type = "o";

        // Interaction and Page carry the same step text, unlike the share handler, where Page has
        // an extra prefix.
        data.put("Interaction", "aswatchapp:step 1 type message");
        data.put("Page", "adu:aswatchapp:step 1 type message");
        data.put("Section", Section.BUMPS_BUILDER.analyticsLabel());
        data.put("Subsection", Section.BUMPS.analyticsLabel() + ":" + Section.BUMPS_BUILDER.analyticsLabel());
        data.put("BroadcastFranchise", "bumps");
        data.put("EventInteraction", 1);

        this.trackLink(null, type, "EventInteraction", data, null);

    }
}
