/*
 * Reports a TV provider logout as an EventInteraction action with fixed section values.
 */
package com.cybero.apps.network.analytics.handlers.omniture;

import android.content.Context;

import com.jalsator.analytics.ITrack;

import java.util.Hashtable;

public class TVELogoutHandler extends AbstractOmnitureHandler {
    public TVELogoutHandler(Context context) {
        super(context);
    }

    @Override
    public void track(ITrack data) {
        // The track data is not read; every logout sends the same labels plus the base params.
        Hashtable<String, String> params = getBaseParams();

        params.put("interaction", "as watch:tve:logout");
        params.put("Section", "tve");
        params.put("Subsection", "tve:picker");
        params.put("EventInteraction", "1");

        trackAction("EventInteraction", params);
    }
}
