/*
 * Turns media playback tracks into comScore streaming calls. It uses a small state machine: IDLE,
 * AD_PLAYING, CONTENT_PLAYING and STOPPED. A media-requested track makes a new StreamingAnalytics
 * tracker and precomputes the content type and metadata. Later start, resume and ad tracks switch
 * between ad and content, pausing the tracker before each switch. Any track it does not know stops
 * tracking, except lifecycle changes. The first content start after a request goes through a delay
 * timer, and every state change resets that timer so a pending delayed start cannot fire later.
 */
package com.cybero.apps.network.analytics.handlers.comscore;

import android.util.Log;

import com.cybero.apps.network.analytics.tracks.LifecycleStateChangedTrack;
import com.cybero.videos.constants.VideoType;
import com.cybero.videos.data.Video;
import com.comscore.streaming.AdvertisementMetadata;
import com.comscore.streaming.ContentMetadata;
import com.comscore.streaming.StreamingAnalytics;
import com.jalsator.ads.common.constants.AdTemporalType;
import com.jalsator.analytics.ITrack;
import com.jalsator.analytics.ITrackHandler;
import com.jalsator.media.players.analytics.tracks.IMediaTrack;
import com.jalsator.media.players.analytics.tracks.MediaAdStartedTrack;
import com.jalsator.media.players.analytics.tracks.MediaRequestedTrack;
import com.jalsator.media.players.analytics.tracks.MediaResumedTrack;
import com.jalsator.media.players.analytics.tracks.MediaStartedTrack;
import com.jalsator.time.Timer;
import com.jalsator.time.events.TimerCompletedEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class VideoHandler implements ITrackHandler {

    /**
     * Formats launch and air dates as year-month-day with a US locale. The instance is shared by
     * every handler.
     */
    protected static final SimpleDateFormat k_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    protected static enum State {
        AD_PLAYING,
        CONTENT_PLAYING,
        IDLE,
        STOPPED
    }

    protected State m_state;

    protected int m_adType;
    protected int m_contentType;
    protected Video m_content;
    protected StreamingAnalytics m_tracker;
    protected HashMap<String, String> m_metadata;

    protected Timer m_startContentDelay;

    public VideoHandler() {
        m_state = State.IDLE;

        // When the timer completes, startContent runs, so content playback that begins from IDLE
        // is reported only after this delay.
        m_startContentDelay = new Timer(1000L, 1);
        m_startContentDelay.on(TimerCompletedEvent.class, this)
                .subscribe(event -> startContent());
    }

    @Override
    public void track(ITrack data) {

        Log.i("Comscore", "type::" + data.getId());

        if (data instanceof MediaRequestedTrack)
            createTracker((Video) ((IMediaTrack) data).getData());

        else if (data instanceof MediaStartedTrack || data instanceof MediaResumedTrack) {
            // From IDLE the content start is delayed. An ad that starts before the timer fires
            // resets it through startAd. From any other state, content starts at once.
            if (m_state == State.IDLE) {
                m_startContentDelay.start();
            } else {
                startContent();
            }
        }

        else if (data instanceof MediaAdStartedTrack) {
            final MediaAdStartedTrack track = (MediaAdStartedTrack) data;

            defineAdType(track.getAdType());
            startAd(track.getDuration());
        }

        else if(data instanceof LifecycleStateChangedTrack){
            // lifecycle changes must not stop tracking
        }

        else stop();
    }

    /**
     * Stores the comScore content type code: 113 for STREAM, 111 for CLIP and 112 for every other
     * video type.
     */
    protected void createContentType() {
        switch (m_content.getType()) {
            case STREAM:
                m_contentType = 113;
                break;
            case CLIP:
                m_contentType = 111;
                break;
            default:
                m_contentType = 112;
                break;
        }
    }

    protected void createMetadata() {
        m_metadata = new HashMap<>();

        // The air date falls back to the launch date when there is no first airing, so "ns_st_tdt"
        // is left out only when both are null.
        Date airDate = m_content.getFirstAiring() != null ? m_content.getFirstAiring() : m_content.getLaunchDate();

        m_metadata.put("ns_st_ci", m_content.getId());
        // The duration is scaled by 1000 and stored as a double string, so a duration of 90 gives
        // "90000.0"; a null duration gives "0.0".
        m_metadata.put("ns_st_cl", ((m_content.getDuration() == null ? 0.0 : m_content.getDuration().doubleValue() * 1000.0) + ""));
        m_metadata.put("ns_st_pu", "CybeRo");
        m_metadata.put("ns_st_pr", m_content.getCollectionTitle());
        m_metadata.put("ns_st_ep", m_content.getTitle());
        m_metadata.put("ns_st_sn", m_content.getSeasonNumber() + "");
        m_metadata.put("ns_st_en", m_content.getEpisodeNumber() + "");
        m_metadata.put("ns_st_ge", "News");
        m_metadata.put("ns_st_ti", "*null");
        m_metadata.put("ns_st_ia", "0");

        if (m_content.getLaunchDate() != null) {
            m_metadata.put("ns_st_ddt", k_FORMAT.format(m_content.getLaunchDate()));
        }
        if (airDate != null) {
            m_metadata.put("ns_st_tdt", k_FORMAT.format(airDate));
        }

        m_metadata.put("ns_st_st", "CybeRo");
        // Only EPISODE videos are marked as full episodes ("1"); every other type is "0".
        m_metadata.put("ns_st_ce", m_content.getType() == VideoType.EPISODE ? "1" : "0");
        m_metadata.put("c3", "*null");
        m_metadata.put("c4", "CybeRo");
        m_metadata.put("c6", "*null");
    }

    protected void createTracker(Video content) {

        // Resets the per-video state. The ad type goes back to -1 until an ad is defined, and a
        // content start timer left pending from the previous video is cancelled.
        m_adType = -1;
        m_content = content;
        m_state = State.IDLE;
        m_tracker = new StreamingAnalytics();
        m_startContentDelay.reset();

        createContentType();
        createMetadata();

        Log.i("Comscore", "action:: createTracker");
    }

    /**
     * Stream content always uses ad type 221, whatever the temporal type. Otherwise pre-, mid- and
     * post-rolls map to 211, 212 and 213. Any other temporal type keeps the previous value, which
     * may be -1.
     */
    protected int defineAdType(AdTemporalType type)
    {
        if (m_contentType == 113) {
            m_adType = 221;
        } else {
            switch (type) {
                case PREROLL: m_adType = 211; break;
                case MIDROLL: m_adType = 212; break;
                case POSTROLL: m_adType = 213; break;
            }
        }

        Log.i("Comscore", "action:: start ad type" + type);

        return m_adType;
    }

    protected void startAd(long duration) {
        // A second ad start while an ad plays is ignored. If content was playing, stop pauses the
        // tracker first, so comScore sees a pause before the ad metadata replaces the content
        // metadata.
        if (m_state == State.AD_PLAYING) { return; }
        if (m_state == State.CONTENT_PLAYING) { stop(); }

        HashMap<String, String> metadata = new HashMap<>();
        // A zero or negative duration is reported as "0".
        metadata.put("ns_st_cl", ((duration <= 0 ? 0 : duration) + ""));

        m_state = State.AD_PLAYING;
        // Resetting the timer here keeps a delayed content start from firing in the middle of the
        // ad.
        m_startContentDelay.reset();

        Log.i("Comscore", "action:: start ad ");

        m_tracker.setMetadata(new AdvertisementMetadata.Builder()
                .mediaType(m_adType)
                .customLabels(metadata)
                .build());

        m_tracker.notifyPlay();
    }

    protected void startContent() {
        // This mirrors startAd: a repeated start does nothing, and a running ad is paused before
        // the content metadata is set.
        if (m_state == State.CONTENT_PLAYING) { return; }
        if (m_state == State.AD_PLAYING) { stop(); }

        m_state = State.CONTENT_PLAYING;
        m_startContentDelay.reset();

        Log.i("Comscore", "action:: start content");

        m_tracker.setMetadata(new ContentMetadata.Builder()
                .mediaType(m_contentType)
                .customLabels(m_metadata)
                .build());

        m_tracker.notifyPlay();

    }


    protected void stop() {
        // Stopping from IDLE or STOPPED is a no-op, so the tracker gets no pause before anything
        // has played or after a stop.
        if (m_state == State.STOPPED || m_state == State.IDLE) { return; }

        m_state = State.STOPPED;
        m_startContentDelay.reset();

        Log.i("Comscore", "action:: stop" );

        m_tracker.notifyPause();
    }
}
