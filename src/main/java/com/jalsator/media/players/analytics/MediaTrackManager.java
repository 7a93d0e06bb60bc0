/*
 * Turns events from a player bus into analytics tracks. observe subscribes handlers on that bus,
 * each handler updates shared flags or timing helpers and builds a track carrying the current
 * m_data, and track passes it to the track handler if one is set. The internal Heartbeat and the
 * two milestone managers are fed by position, duration and play-state events, and their reached
 * events come back to the same handlers the player bus uses for those types. m_adPlaying is set
 * when an ad break starts and cleared when it ends, is skipped or new media is requested; while
 * set, it mutes pause and resume tracks and drops position updates. Set the data and the track
 * handler before events arrive, since each track captures m_data when it is built.
 */
package com.jalsator.media.players.analytics;

import com.jalsator.ads.common.events.AdBreakEndedEvent;
import com.jalsator.ads.common.events.AdBreakSkippedEvent;
import com.jalsator.ads.common.events.AdBreakStartedEvent;
import com.jalsator.ads.common.events.AdEndedEvent;
import com.jalsator.ads.common.events.AdStartedEvent;
import com.jalsator.analytics.ITrack;
import com.jalsator.analytics.ITrackHandler;
import com.jalsator.events.IRxBus;
import com.jalsator.media.players.analytics.tracks.MediaAdBreakEndedTrack;
import com.jalsator.media.players.analytics.tracks.MediaAdBreakSkippedTrack;
import com.jalsator.media.players.analytics.tracks.MediaAdBreakStartedTrack;
import com.jalsator.media.players.analytics.tracks.MediaAdEndedTrack;
import com.jalsator.media.players.analytics.tracks.MediaAdStartedTrack;
import com.jalsator.media.players.analytics.tracks.MediaClosingTrack;
import com.jalsator.media.players.analytics.tracks.MediaEndedTrack;
import com.jalsator.media.players.analytics.tracks.MediaFailedTrack;
import com.jalsator.media.players.analytics.tracks.MediaHeartbeatReceivedTrack;
import com.jalsator.media.players.analytics.tracks.MediaMilestonePercentageReachedTrack;
import com.jalsator.media.players.analytics.tracks.MediaMilestonePositionReachedTrack;
import com.jalsator.media.players.analytics.tracks.MediaPausedTrack;
import com.jalsator.media.players.analytics.tracks.MediaRequestedTrack;
import com.jalsator.media.players.analytics.tracks.MediaResumedTrack;
import com.jalsator.media.players.analytics.tracks.MediaStartedTrack;
import com.jalsator.media.players.events.DurationChangedEvent;
import com.jalsator.media.players.events.MediaClosingEvent;
import com.jalsator.media.players.events.MediaFailedEvent;
import com.jalsator.media.players.events.MediaRequestedEvent;
import com.jalsator.media.players.events.PlayEndedEvent;
import com.jalsator.media.players.events.PlayPausedEvent;
import com.jalsator.media.players.events.PlayResumedEvent;
import com.jalsator.media.players.events.PlayStartedEvent;
import com.jalsator.media.players.events.PositionChangedEvent;
import com.jalsator.time.Heartbeat;
import com.jalsator.time.MilestonePercentageManager;
import com.jalsator.time.MilestonePositionManager;
import com.jalsator.time.events.HeartbeatReceivedEvent;
import com.jalsator.time.events.MilestonePercentageReachedEvent;
import com.jalsator.time.events.MilestonePositionReachedEvent;

/**
 * T is the caller's payload type; it is never inspected here, only handed to each track's
 * constructor.
 */
public class MediaTrackManager<T> {

    /* Properties: Protected */

    protected boolean m_adPlaying;
    /**
     * Read when each track is built, so a later setData call affects only tracks created after it.
     */
    protected T m_data;
    /**
     * Kept so unobserve can detach from this bus; unobserve does not clear it.
     */
    protected IRxBus m_player;
    /**
     * True after a start or resume, false after a pause or end; it is passed with each position to
     * the percentage milestone manager.
     */
    protected boolean m_playing;
    /**
     * May be null, in which case track silently drops every track.
     */
    protected ITrackHandler m_trackHandler;

    /**
     * These helpers publish their own events back into this manager's handlers through the
     * subscriptions made in the constructor.
     */
    protected Heartbeat m_heartbeat;
    protected MilestonePercentageManager m_milestonePercentageMgr;
    protected MilestonePositionManager m_milestonePositionMgr;

    /* Object */

    public MediaTrackManager() {
        m_heartbeat = new Heartbeat();
        // Each helper is subscribed with this as owner right after it is created, so its events go
        // to the same handlers as the matching player-bus events.
        m_heartbeat.on(HeartbeatReceivedEvent.class, this).subscribe(this::onMediaHeartbeatReceived);
        m_milestonePercentageMgr = new MilestonePercentageManager();
        m_milestonePercentageMgr.on(MilestonePercentageReachedEvent.class, this).subscribe(this::onMediaMilstonePercentageReached);
        m_milestonePositionMgr = new MilestonePositionManager();
        m_milestonePositionMgr.on(MilestonePositionReachedEvent.class, this).subscribe(this::onMediaMilstonePositionReached);
    }

    /* Methods: Public */

    public MediaTrackManager<T> setData(T data) {
        m_data = data;

        return this;
    }

    public MediaTrackManager<T> setIntervalForHeartbeat(int interval) {
        m_heartbeat.setInterval(interval);

        return this;
    }

    public MediaTrackManager<T> setIntervalForPostionMilestones(int interval) {
        m_milestonePositionMgr.setInterval(interval);

        return this;
    }

    public MediaTrackManager<T> setPercentageMilestones(Integer[] milestones) {
        m_milestonePercentageMgr.setMilestones(milestones);

        return this;
    }

    public MediaTrackManager<T> setTrackHandler(ITrackHandler trackHandler) {
        m_trackHandler = trackHandler;

        return this;
    }

    public MediaTrackManager<T> observe(IRxBus player) {
        // Detaching first, by the same owner key passed to every on call below, keeps a repeated
        // observe from leaving handlers on an old bus or subscribing twice on the same one.
        this.unobserve();

        player.on(AdBreakEndedEvent.class, this, 1).subscribe(this::onAdBreakEnded);
        player.on(AdBreakSkippedEvent.class, this, 1).subscribe(this::onAdBreakSkipped);
        player.on(AdBreakStartedEvent.class, this, 1).subscribe(this::onAdBreakStarted);
        player.on(AdStartedEvent.class, this, 1).subscribe(this::onAdStarted);
        player.on(AdEndedEvent.class, this, 1).subscribe(this::onAdEnded);

        player.on(DurationChangedEvent.class, this, 1).subscribe(this::onMediaDurationChanged);
        player.on(MediaClosingEvent.class, this, 1).subscribe(this::onMediaClosing);
        player.on(MediaFailedEvent.class, this, 1).subscribe(this::onMediaFailed);
        // Heartbeat and milestone events published by the player itself reach the same handlers as
        // those raised by the internal helpers.
        player.on(HeartbeatReceivedEvent.class, this, 1).subscribe(this::onMediaHeartbeatReceived);
        player.on(PlayEndedEvent.class, this, 1).subscribe(this::onMediaEnded);
        player.on(PlayPausedEvent.class, this).subscribe(this::onMediaPaused);
        player.on(MediaRequestedEvent.class, this, 1).subscribe(this::onMediaRequested);
        player.on(PlayResumedEvent.class, this, 1).subscribe(this::onMediaResumed);
        player.on(PlayStartedEvent.class, this, 1).subscribe(this::onMediaStarted);
        player.on(PositionChangedEvent.class, this, 1).subscribe(this::onMediaPositionChanged);
        player.on(MilestonePercentageReachedEvent.class, this, 1).subscribe(this::onMediaMilstonePercentageReached);
        player.on(MilestonePositionReachedEvent.class, this, 1).subscribe(this::onMediaMilstonePositionReached);

        // Recorded so that the next observe or unobserve knows which bus to detach from.
        m_player = player;

        return this;
    }

    public MediaTrackManager<T> unobserve() {
        // Does nothing before the first observe; because m_player is kept, a repeated call invokes
        // off on the same bus again.
        if (m_player != null) m_player.off(this);

        return this;
    }

    /* Methods: Protected */

    protected void track(ITrack track) {
        // Handlers build their track objects even with no handler set; those tracks are simply
        // discarded here.
        if (m_trackHandler != null) {
            m_trackHandler.track(track);
        }
    }

    /* Events: Handlers */

    protected void onAdBreakEnded(AdBreakEndedEvent bEvent) {
        // Ending or skipping a break clears the ad flag, so content pauses, resumes and positions
        // are handled again.
        m_adPlaying = false;

        this.track(new MediaAdBreakEndedTrack<>(m_data, bEvent.getType()));
    }

    protected void onAdBreakSkipped(AdBreakSkippedEvent bEvent) {
        m_adPlaying = false;

        this.track(new MediaAdBreakSkippedTrack<>(m_data, bEvent.getType()));
    }

    protected void onAdBreakStarted(AdBreakStartedEvent bEvent) {
        // While this flag is set, pause and resume tracks are suppressed and position updates are
        // ignored.
        m_adPlaying = true;

        this.track(new MediaAdBreakStartedTrack<>(m_data, bEvent.getType()));
    }

    protected void onAdEnded(AdEndedEvent bEvent) {
        this.track(new MediaAdEndedTrack<>(m_data, bEvent.getType()));
    }

    protected void onAdStarted(AdStartedEvent bEvent) {
        // Unlike the other ad tracks, the start track also carries the ad's duration from the
        // event.
        this.track(new MediaAdStartedTrack<>(m_data, bEvent.getType(), bEvent.getDuration()));
    }

    protected void onMediaClosing(MediaClosingEvent bEvent) {
        this.track(new MediaClosingTrack<>(m_data, bEvent.getEnded()));
    }

    protected void onMediaDurationChanged(DurationChangedEvent bEvent) {
        // The same duration goes to both milestone managers; no track is emitted for a duration
        // change.
        m_milestonePercentageMgr.setDuration(bEvent.getDuration());
        m_milestonePositionMgr.setDuration(bEvent.getDuration());
    }

    protected void onMediaFailed(MediaFailedEvent bEvent) {
        this.track(new MediaFailedTrack(m_data, bEvent.getError()));
    }

    protected void onMediaHeartbeatReceived(HeartbeatReceivedEvent bEvent) {
        this.track(new MediaHeartbeatReceivedTrack<>(m_data, bEvent.interval, bEvent.totalTimeElapsed));
    }

    protected void onMediaPaused(PlayPausedEvent bEvent) {
        // The heartbeat stops and m_playing is cleared even during an ad; only the paused track is
        // skipped.
        m_heartbeat.stop();

        m_playing = false;

        if (m_adPlaying) return;

        this.track(new MediaPausedTrack<>(m_data));
    }

    protected void onMediaRequested(MediaRequestedEvent bEvent) {
        // A new request clears the ad flag, so a break left open on previous media does not mute
        // tracking of the next.
        m_adPlaying = false;

        this.track(new MediaRequestedTrack<>(m_data));
    }

    protected void onMediaResumed(PlayResumedEvent bEvent) {
        // Mirrors onMediaPaused: the heartbeat starts and m_playing is set even during an ad, and
        // only the resumed track depends on the flag.
        m_heartbeat.start();

        m_playing = true;

        if (m_adPlaying) return;

        this.track(new MediaResumedTrack<>(m_data));
    }

    protected void onMediaEnded(PlayEndedEvent bEvent) {
        // The heartbeat is reset and started again here, and the ended track is emitted whatever
        // the value of m_adPlaying.
        m_heartbeat.reset();
        m_heartbeat.start();

        m_playing = false;

        this.track(new MediaEndedTrack<>(m_data));
    }

    protected void onMediaStarted(PlayStartedEvent bEvent) {
        // The heartbeat and both milestone managers are reset before m_playing is set and the
        // started track is emitted, so each start begins from freshly reset helpers.
        m_heartbeat.reset();
        m_heartbeat.start();

        m_milestonePercentageMgr.reset();
        m_milestonePositionMgr.reset();

        m_playing = true;

        this.track(new MediaStartedTrack<>(m_data));
    }

    protected void onMediaPositionChanged(PositionChangedEvent bEvent) {
        // During an ad break positions are dropped entirely, so ad time never advances the
        // heartbeat or the milestones.
        if (m_adPlaying) return;

        m_heartbeat.update();
        // Only the percentage manager also receives m_playing: a position of 30000 arriving while
        // paused becomes update(30000, false), while the position manager gets update(30000).
        m_milestonePercentageMgr.update(bEvent.getPosition(), m_playing);
        m_milestonePositionMgr.update(bEvent.getPosition());
    }

    protected void onMediaMilstonePercentageReached(MilestonePercentageReachedEvent bEvent) {
        // The percentage is read straight from the event's field and wrapped with the current
        // data.
        this.track(new MediaMilestonePercentageReachedTrack<>(m_data, bEvent.percentage));
    }

    protected void onMediaMilstonePositionReached(MilestonePositionReachedEvent bEvent) {
        this.track(new MediaMilestonePositionReachedTrack<>(m_data, bEvent.position));
    }

}
