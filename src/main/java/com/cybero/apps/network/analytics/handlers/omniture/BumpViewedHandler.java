/*
 * Records the start of a bump video as a link event named EventVideoStart. The base parameters are
 * extended with bump gallery page labels, video content-type labels and a title taken from the
 * Bump passed in.
 */
package com.cybero.apps.network.analytics.handlers.omniture;

import android.content.Context;

import com.cybero.apps.network.constants.Section;
import com.cybero.bumps.data.Bump;

import java.util.Hashtable;

public class BumpViewedHandler extends AbstractOmnitureTrackHandler {
    public static final String ID = "bumpViewed";

    public BumpViewedHandler(Context p_context) {
        super(p_context);
    }

    @Override
    public void track(Hashtable<String, Object> p_params) {
        Hashtable<String, Object> data = this.getBaseParams();
        // The params must hold a Bump under "bump"; a missing entry or a null title throws when
        // the title is lowercased below.
        Bump bump = (Bump) p_params.get("bump");
        String type = "o";

        data.put("Page", "adu:aswatchapp:" + Section.BUMPS_GALLERY.analyticsLabel());
        data.put("Section", Section.BUMPS.analyticsLabel());
        data.put("Subsection", Section.BUMPS.analyticsLabel() + ":watch bumps");
        data.put("BroadcastFranchise", "bumps");

        data.put("SiteVideoType", "bump");
        data.put("ContentTypeLevel2", "video:vod:non tve:bump:bump:content");
        data.put("ContentType", "bump");

        // No real video ID is sent; every bump view reports this fixed text.
        data.put("VideoID", "no value set");
        data.put("VideoTitle", "bump:" + bump.title.toLowerCase());

        // The same name is used as the data key and the link name passed to trackLink.
        data.put("EventVideoStart", 1);
        this.trackLink(null, type, "EventVideoStart", data, null);
    }

}
