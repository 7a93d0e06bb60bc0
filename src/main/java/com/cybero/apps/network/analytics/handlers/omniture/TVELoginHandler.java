package com.cybero.apps.network.analytics.handlers.omniture;

import android.content.Context;

import com.cybero.apps.network.analytics.tracks.TVELoginTrack;
import com.jalsator.analytics.ITrack;

import java.util.Hashtable;

public class TVELoginHandler extends AbstractOmnitureHandler {
    public TVELoginHandler(Context context) {
        super(context);
    }

    @Override
    public void track(ITrack data) {
        // A sign in that succeeded. The base params already carry the signed-in Mvpd; the page is
        // the picker list the provider was chosen from, as in UIProviderList's page name.
        TVELoginTrack track = (TVELoginTrack) data;
        Hashtable<String, String> params = getBaseParams();

        params.put("interaction", "as watch:tve:login");
        params.put("Page", "adu:as watch:tve:picker:" + track.getListType());
        params.put("Section", "tve");
        params.put("Subsection", "tve:picker");
        params.put("EventInteraction", "1");

        trackAction("EventInteraction", params);
    }
}
