/*
 * Turns media playback tracks for a single video into analytics action calls. track first asks
 * setAndGetEventType to pick an event name and put its counter into the params map; a null name
 * ends the call with nothing sent. Otherwise it reads the Video carried by the track and fills the
 * section, subsection, franchise, content type, site type, ID and title fields. Those values come
 * from small switches keyed on STREAM, CLIP and every other type, and simulcast streams are told
 * apart by their slug. The filled map and the event name then go to trackAction.
 */
package com.cybero.apps.network.analytics.handlers.omniture;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cybero.simulcast.utils.SimulcastUtil;
import com.cybero.videos.constants.VideoType;
import com.cybero.videos.data.Video;
import com.cybero.videos.utils.VideoUtil;
import com.jalsator.ads.common.constants.AdTemporalType;
import com.jalsator.analytics.ITrack;
import com.jalsator.media.players.analytics.tracks.IMediaTrack;
import com.jalsator.media.players.analytics.tracks.MediaAdBreakEndedTrack;
import com.jalsator.media.players.analytics.tracks.utils.MediaTrackUtil;

import java.util.Hashtable;

public class VideoHandler extends AbstractOmnitureHandler {
    private static final String TAG = "VideoHandler";

    public VideoHandler(Context context) {
        super(context);
    }

    @Override
    public void track(ITrack track) {
        Hashtable data = getBaseParams();
        // setAndGetEventType writes the event counter into this same map, so the map has to exist
        // before the event is chosen.
        String eventType = setAndGetEventType(track, data);

        if (eventType == null) {
            return;
        }

        // Precondition: any track that yields an event must be an IMediaTrack whose data is a
        // Video, or these casts throw ClassCastException.
        Video video = (Video) ((IMediaTrack) track).getData();

        String section = getSection(video);
        String collectionTitle = video.getCollectionTitle() != null ? video.getCollectionTitle().toLowerCase() : null;
        // Streams always report "streams", while other types use the lowercased collection title;
        // that title can be null and is then skipped by the isEmpty check below.
        String bcFranchise = getFranchise(video.getType(), collectionTitle);
        // simulcasts use the video title as subsection, everything else the collection title
        String subsection = SimulcastUtil.isSimulcast(video.getSlug()) ?
                video.getTitle().toLowerCase() : collectionTitle;

        data.put("AuthRequired", video.getAuth() ? "requires authentication" : "does not require authentication");

        if (!TextUtils.isEmpty(bcFranchise)) {
            data.put("BroadcastFranchise", bcFranchise);
        }

        data.put("ContentType", MediaTrackUtil.isStarted(track) ? "adbp:video start" : "adbp:none");
        data.put("ContentTypeLevel2", getContentType(track, video));
        data.put("Section", section);
        // Example: section "shows" with collection title "news" gives "shows:news"; with no
        // collection title the value is just "shows".
        data.put("Subsection", section + ((subsection != null) ? ":" + subsection : ""));
        data.put("SiteVideoType", getSiteType(video));
        data.put("VideoID", video.getMediaID());
        // getTitle keeps the original case, so the lowercasing happens here.
        data.put("VideoTitle", getTitle(video).toLowerCase());

        Log.i(TAG, eventType);
        trackAction(eventType, data);
    }

    private String getContentType(ITrack track, Video video) {
        boolean isLive = VideoUtil.isLive(video);
        String type = getTVEType(video);

        // Example: a clip for which VideoUtil.isLive is false, with no auth, on a non-ad track
        // builds "video:vod:non tve:clip:clip:content".
        String contentType = "video:" + (isLive ? "live" : "vod") + ":";
        contentType += video.getAuth() ? "tve" : "non tve";
        contentType += ":";
        contentType += type;
        contentType += ":";
        contentType += type;
        contentType += MediaTrackUtil.isAd(track) ? ":ad" : ":content";

        return contentType;
    }

    /**
     * A null type throws NullPointerException at the switch, as in the other type switches below.
     */
    private String getFranchise(VideoType type, String value) {
        switch (type) {
            case STREAM:
                return "streams";
            default:
                return value;
        }
    }

    private String getSection(Video video) {
        switch (video.getType()) {
            case STREAM:
                return SimulcastUtil.isSimulcast(video.getSlug()) ? "simulcast" : "streams";
            default:
                return "shows";
        }
    }

    /**
     * Non-simulcast streams get "str", clips get "cli" and every other type gets "epi".
     */
    private String getSiteType(Video video) {
        switch (video.getType()) {
            case STREAM:
                return SimulcastUtil.isSimulcast(video.getSlug()) ? "live" : "str";
            case CLIP:
                return "cli";
            default:
                return "epi";
        }
    }

    /**
     * Example: collection "News" with title "Ep 1" gives "News:Ep 1", a stream titled "Main" gives
     * "streams:Main", and a non-stream with no collection gives just its title.
     */
    private String getTitle(Video video) {
        String title = "";

        switch (video.getType()) {
            case STREAM:
                title += "streams:";
                title += video.getTitle();
                break;
            default: // episode
                if (video.getCollectionTitle() != null) {
                    title += video.getCollectionTitle();
                    title += ":";
                }

                title += video.getTitle();
        }

        return title;
    }

    private String getTVEType(Video video) {
        switch (video.getType()) {
            case STREAM:
                return SimulcastUtil.isSimulcast(video.getSlug()) ? "live" : "streams";
            case CLIP:
                return "clip";
            default: // episode
                return "episode";
        }
    }

    /**
     * The checks run in order and the first match wins, so a heartbeat is never counted as an ad
     * start. An ad-break-end track that is not a midroll returns null without reaching the start
     * and end checks, so nothing is tracked for it. Each event stores its counter under a key
     * equal to its own name, and heartbeats report a fixed "60".
     */
    private String setAndGetEventType(ITrack track, Hashtable<String, String> data) {
        if (MediaTrackUtil.isHeartbeat(track)) {
            data.put("EventVideoWatchedSeconds", "60");
            return "EventVideoWatchedSeconds";
        } else if (MediaTrackUtil.isAd(track)) {
            data.put("EventAdStart", "1");
            return "EventAdStart";
        } else if (track instanceof MediaAdBreakEndedTrack) { // returning from mid roll
            MediaAdBreakEndedTrack endedTrack = (MediaAdBreakEndedTrack) track;

            if (endedTrack.getAdType() == AdTemporalType.MIDROLL) {
                data.put("EventVideoResume", "1");
                return "EventVideoResume";
            }
        } else if (MediaTrackUtil.isStarted(track)) {
            data.put("EventVideoStart", "1");
            return "EventVideoStart";
        } else if (MediaTrackUtil.isEnded(track)) {
            data.put("EventVideoComplete", "1");
            return "EventVideoComplete";
        }

        return null;
    }
}
