package com.cybero.apps.network.analytics.tracks;

import com.jalsator.analytics.Track;

/**
 * A screen was viewed: its page path, section and subsection, and the franchise (show) it
 * belongs to, when any.
 */
public class PageViewedTrack extends Track {
    public static final String TYPE = "pageViewed";

    public PageViewedTrack(String p_page, String p_section, String p_subsection) {
        this(p_page, p_section, p_subsection, null);
    }

    public PageViewedTrack(String p_page, String p_section, String p_subsection, String p_franchise) {
        ID = TYPE;

        put("page", p_page);
        put("section", p_section);
        put("subsection", p_subsection);

        // A Hashtable takes no null values, so a missing franchise is left out.
        if (p_franchise != null) {
            put("franchise", p_franchise);
        }
    }

    public String getFranchise() { return (String) get("franchise"); }

    public String getPage() { return (String) get("page"); }

    public String getSection() { return (String) get("section"); }

    public String getSubsection() { return (String) get("subsection"); }
}
