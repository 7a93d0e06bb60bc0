/*
 * Builds a "video" analytics event that carries the event type, the context map, the media and the
 * midroll-resume flag, and adds the referrer's page, section and subsection only when the referrer
 * and that field are non-null.
 */
package com.cybero.apps.network.analytics.tracks;

import com.cybero.videos.data.Video;
import com.jalsator.analytics.Track;
import com.valdano.video.analytics.Referrer;

import java.util.Map;

public class VideoTrack extends Track {
    public static final String TYPE = "video";

    public VideoTrack(String p_eventType, Map<String, String> p_context, Video p_media, Referrer p_referrer, boolean p_resumingFromMidroll) {
        ID = TYPE;

        put("context", p_context);
        put("eventType", p_eventType);
        put("media", p_media);

        // Each referrer field is checked on its own, so a referrer with only a page set yields a
        // "page" entry and no "section" or "subsection" keys.
        if (p_referrer != null && p_referrer.page != null) {
            put("page", p_referrer.page);
        }

        if (p_referrer != null && p_referrer.section != null) {
            put("section", p_referrer.section);
        }

        if (p_referrer != null && p_referrer.subsection != null) {
            put("subsection", p_referrer.subsection);
        }

        put("resumingFromMidroll", p_resumingFromMidroll);
    }
}
