/*
 * Mirrors the state of a Cast receiver's remote media client into local fields and republishes
 * each change as an event on the bus this class extends. When the connection manager reports a
 * state change, setCastSession swaps the RemoteMediaClient, moves the listener registration and
 * the loader's client to the new one, resets the capability flags and recomputes all state. After
 * that, status callbacks and once-a-second progress callbacks both run setState. setState
 * refreshes buffering, capabilities, captions, duration, position, playback state, resource and
 * volume in that order, posting an event only when a value differs from its cached copy. Commands
 * such as load, pause and seekTo go straight to the client and do nothing while no client is
 * attached.
 */
package com.jalsator.dependencies.google.cast.media;

import android.content.Context;

import com.jalsator.dependencies.google.cast.connection.CastConnectionManager;
import com.jalsator.dependencies.google.cast.connection.CastConnectionStateChangedEvent;
import com.jalsator.events.RxBus;
import com.jalsator.media.players.constants.PlaybackState;
import com.jalsator.media.players.events.BufferStateChangedEvent;
import com.jalsator.media.players.events.CapabilitiesChangedEvent;
import com.jalsator.media.players.events.CaptionsAvailabilityChangedEvent;
import com.jalsator.media.players.events.CaptionsEnabledChangedEvent;
import com.jalsator.media.players.events.DurationChangedEvent;
import com.jalsator.media.players.events.MediaFailedEvent;
import com.jalsator.media.players.events.MediaRequestedEvent;
import com.jalsator.media.players.events.MediaResourceChangedEvent;
import com.jalsator.media.players.events.PlayEndedEvent;
import com.jalsator.media.players.events.PlayPausedEvent;
import com.jalsator.media.players.events.PlayResumedEvent;
import com.jalsator.media.players.events.PlayStartedEvent;
import com.jalsator.media.players.events.PlaybackStateChangedEvent;
import com.jalsator.media.players.events.PositionChangedEvent;
import com.jalsator.media.players.events.VolumeChangedEvent;
import com.jalsator.media.players.loaders.IMediaLoader;
import com.jalsator.media.players.preferences.VideoPreferences;
import com.jalsator.utils.ObjectUtil;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.List;

public class CastMediaManager extends RxBus implements RemoteMediaClient.ProgressListener {

    //region FIELDS

    protected boolean m_buffering;
    protected boolean m_canPause;
    protected boolean m_canSeek;
    protected boolean m_canSetVolume;
    /**
     * First text track found by hasCaptions, cached so later calls return true without scanning
     * again; reset clears it.
     */
    protected MediaTrack m_captionTrack;
    protected boolean m_captionsEnabled;
    protected CastConnectionManager m_connectionMgr;
    protected long m_duration;
    protected boolean m_hasCaptions;
    /**
     * While true, setCaptions still has to push the caption preference to the receiver, and
     * setCaptionsEnabled() will not overwrite m_captionsEnabled from receiver status.
     */
    protected boolean m_invalidCaptions;
    /**
     * True from a load or an interrupted idle until the receiver reports PLAYING; while set, no
     * caption track is picked and the next PLAYING posts PlayStartedEvent rather than
     * PlayResumedEvent.
     */
    protected boolean m_invalidPlayStart;
    /**
     * Set by load, cleared by close or once a non-null resource is decoded; while set and no media
     * session exists, setResource leaves m_resource untouched.
     */
    protected boolean m_invalidRequest;
    /**
     * Last idle reason and player state read from the client, 0 until then; setPlaybackState
     * reacts only to values that differ from these.
     */
    protected int m_mediaStatusIdleReason;
    protected int m_mediaStatusPlayerState;
    protected IMediaInfoDecoder m_mediaInfoDecoder;
    protected ICastMediaLoader m_mediaLoader;
    protected long m_position;
    protected PlaybackState m_playbackState;
    protected VideoPreferences m_preferences;
    protected RemoteMediaClient m_remoteMediaClient;
    /**
     * Forwards every status update from the client to onStatusUpdated.
     */
    protected RemoteMediaClient.Callback m_remoteMediaClientCallback;
    protected Object m_resource;
    /**
     * Last volume posted; it starts at 1, the same value getVolume reports without a client, so no
     * VolumeChangedEvent fires until the receiver reports another stream volume.
     */
    protected double m_volume;

    //endregion

    //region PROPERTIES

    public boolean isAdPlaying() {

        return (m_remoteMediaClient != null) && m_remoteMediaClient.isPlayingAd();
    }

    public boolean isBuffering() {

        return (m_remoteMediaClient != null) && (m_remoteMediaClient.isBuffering());
    }

    public boolean hasCaptions() {

        if (m_captionTrack != null) {

            return true;
        }

        if (m_remoteMediaClient != null) {

            MediaInfo mediaInfo = m_remoteMediaClient.getMediaInfo();

            if (mediaInfo != null) {

                List<MediaTrack> mediaTracks = mediaInfo.getMediaTracks();

                if (mediaTracks != null) {

                    int len = mediaTracks.size();
                }
            }
        }

        // Picks the first TYPE_TEXT track only once playback has started, so captions read as
        // absent between a load and the first PLAYING state; a hit is cached in m_captionTrack as
        // a side effect.
        if ((m_remoteMediaClient != null) && (m_remoteMediaClient.getMediaInfo() != null) && (m_remoteMediaClient.getMediaInfo().getMediaTracks() != null) && (m_remoteMediaClient.getMediaInfo().getMediaTracks().size() > 0)) {

            for (MediaTrack mediaTrack : m_remoteMediaClient.getMediaInfo().getMediaTracks()) {

                if (mediaTrack.getType() == MediaTrack.TYPE_TEXT && !m_invalidPlayStart) {

                    m_captionTrack = mediaTrack;
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isCaptionsEnabled() {

        return m_preferences.isClosedCaptionsEnabled();
    }

    public void setCaptionsEnabled(boolean value) {

        // Acts only when the value differs from the stored preference, which is saved even if no
        // caption track exists yet.
        if (value != m_preferences.isClosedCaptionsEnabled()) {

            m_preferences.setClosedCaptionsEnabled(value);

            // With a caption track, the event is posted and setCaptions applies the choice at
            // once; without one, m_invalidCaptions stays false and the preference is applied when
            // the next PLAYING state marks captions pending.
            m_invalidCaptions = this.hasCaptions();

            if (m_invalidCaptions) {

                m_captionsEnabled = value;
                post(new CaptionsEnabledChangedEvent(value));
            }

            this.setCaptions();
        }
    }

    public CastDevice getCastDevice() {

        return m_connectionMgr.getCastDevice();
    }

    public boolean canCast() {

        // Refreshes the session before reporting, so checking availability also attaches the
        // current client.
        if (m_connectionMgr.canCastMedia()) {

            setCastSession();
        }

        return m_connectionMgr.canCastMedia();
    }

    public long getCurrentPosition() {

        return m_position;
    }

    public long getDuration() {

        return m_duration;
    }

    public boolean isLive() {

        return (m_remoteMediaClient != null) && m_remoteMediaClient.isLiveStream();
    }

    public CastMediaManager setMediaLoader(IMediaLoader value) {

        //remove old
        if (m_mediaLoader != null) {

            // The outgoing loader is detached from the client before the swap; a loader that is
            // not an ICastMediaLoader leaves no loader set.
            m_mediaLoader.setRemoteMediaClient(null);
        }

        //add new
        if (value instanceof ICastMediaLoader) {

            m_mediaLoader = (ICastMediaLoader) value;
            m_mediaLoader.setRemoteMediaClient(m_remoteMediaClient);

        } else {

            m_mediaLoader = null;
        }

        return this;
    }

    public boolean canPause() {

        return m_canPause;
    }

    public PlaybackState getPlaybackState() {

        return m_playbackState;
    }

    public boolean isPlaying() {

        return (m_remoteMediaClient != null) && m_remoteMediaClient.isPlaying();
    }

    public Object getResource() {

        return m_resource;
    }

    public boolean canSeekBackward() {

        // Backward seeking also requires a non-live stream; m_canSeek already excludes live
        // streams as of the last setCapabilities.
        return m_canSeek && !isLive();
    }

    public boolean canSeekForward() {

        return m_canSeek;
    }

    public boolean canSetVolume() {

        return m_canSetVolume;
    }

    public double getVolume() {

        // Falls back to 1 when there is no client or no media status.
        return ((m_remoteMediaClient != null) && (m_remoteMediaClient.getMediaStatus() != null)) ? m_remoteMediaClient.getMediaStatus().getStreamVolume() : 1d;
    }

    public void setVolume(double value) {

        // Sets the stream volume on the media client and the device volume on the session, each
        // only while the receiver allows volume changes; errors from the session call are dropped.
        if ((m_remoteMediaClient != null) && m_canSetVolume) {

            m_remoteMediaClient.setStreamVolume(value);
        }

        if ((m_connectionMgr.getCastSession() != null) && m_canSetVolume) {

            try {

                m_connectionMgr.getCastSession().setVolume(value);

            } catch (Throwable ignored) {

            }
        }
    }

    //endregion

    //region LIFECYCLE

    public CastMediaManager(Context context, CastConnectionManager connectionManager, IMediaInfoDecoder decoder) {

        super();

        m_playbackState = PlaybackState.IDLE;

        m_preferences = new VideoPreferences(context);
        // Starts from the saved preference so the first status comparison in setCaptionsEnabled()
        // has a baseline.
        m_captionsEnabled = m_preferences.isClosedCaptionsEnabled();
        m_mediaInfoDecoder = decoder;
        m_mediaStatusIdleReason = 0;
        m_mediaStatusPlayerState = 0;
        m_volume = 1d;

        m_connectionMgr = connectionManager;
        m_connectionMgr.on(CastConnectionStateChangedEvent.class, this).subscribe(this::onConnectionStateChanged);

        CastMediaManager self = this;
        m_remoteMediaClientCallback = new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {

                self.onStatusUpdated();
            }
        };

        // Attaches to any session already open when the manager is built.
        setCastSession();
    }

    //endregion

    //region COMMANDS

    public void close() {

        if (m_remoteMediaClient != null) {

            // Clearing the pending request lets setResource publish the resource dropping to null
            // after the receiver stops.
            m_invalidRequest = false;

            reset();

            m_remoteMediaClient.stop();
        }
    }

    public void load(Object resource) {

        if (m_remoteMediaClient != null) {

            // Marks a request pending so setResource does not replace m_resource with null before
            // the receiver has a media session.
            m_invalidRequest = true;

            doLoad(resource);
        }
    }

    public void pause() {

        if ((m_remoteMediaClient != null) && m_canPause) {

            m_remoteMediaClient.pause();
        }
    }

    public void seekTo(int position) {

        if ((m_remoteMediaClient != null) && m_canSeek) {

            m_remoteMediaClient.seek(position);
        }
    }

    public void start() {

        if (m_remoteMediaClient != null) {

            m_remoteMediaClient.play();
        }
    }

    public void stop() {

        if (m_remoteMediaClient != null) {

            // Stop is done as a seek to zero followed by a pause, so the media stays loaded; close
            // is the call that stops the receiver.
            m_remoteMediaClient.seek(0);
            m_remoteMediaClient.pause();
        }
    }

    //endregion

    //region PROTECTED

    protected void doLoad(Object resource) {

        // After clearing capabilities and position, captions and play start are marked pending so
        // the first PLAYING applies the caption preference and posts PlayStartedEvent.
        reset();

        m_invalidCaptions = true;
        m_invalidPlayStart = true;

        // The load result is ignored because state arrives through status callbacks; on error the
        // state is forced to IDLE, with an event only if it changed, and MediaFailedEvent follows.
        m_mediaLoader.load(resource).subscribe(_result -> {

        }, error -> {

            if (PlaybackState.IDLE != m_playbackState) {

                m_playbackState = PlaybackState.IDLE;
                this.post(new PlaybackStateChangedEvent(PlaybackState.IDLE));
            }

            this.post(new MediaFailedEvent((Throwable) error));
        });
    }

    protected void reset() {

        // Flags are cleared without posting CapabilitiesChangedEvent; the next setCapabilities
        // compares against these false values and posts if the receiver supports any command.
        // setPosition(0) posts only if the position was not already 0.
        m_canPause = false;
        m_canSeek = false;
        m_canSetVolume = false;
        m_captionTrack = null;
        m_invalidCaptions = false;
        m_invalidPlayStart = false;

        setPosition(0);
    }

    protected void setBuffering() {

        boolean buffering = this.isBuffering();

        if (buffering != m_buffering) {

            m_buffering = buffering;

            this.post(new BufferStateChangedEvent(buffering));
        }
    }

    protected void setCapabilities() {

        // Every flag is false without status, and one combined event carries all three; for
        // example, pause supported and seek not gives CapabilitiesChangedEvent(true, false,
        // canSetVolume) when either differs from the cache.
        MediaStatus mediaStatus = (m_remoteMediaClient == null) ? null : m_remoteMediaClient.getMediaStatus();
        boolean changed = false;
        boolean canPause = false;
        boolean canSeek = false;
        boolean canSetVolume = false;

        if (mediaStatus != null) {

            canPause = mediaStatus.isMediaCommandSupported(MediaStatus.COMMAND_PAUSE);
            canSeek = mediaStatus.isMediaCommandSupported(MediaStatus.COMMAND_SEEK) && !this.isLive();
            canSetVolume = mediaStatus.isMediaCommandSupported(MediaStatus.COMMAND_SET_VOLUME);
        }

        if (canPause != m_canPause) {

            m_canPause = canPause;
            changed = true;
        }

        if (canSeek != m_canSeek) {

            m_canSeek = canSeek;
            changed = true;
        }

        if (canSetVolume != m_canSetVolume) {

            m_canSetVolume = canSetVolume;
            changed = true;
        }

        if (changed) {

            this.post(new CapabilitiesChangedEvent(canPause, canSeek, canSetVolume));
        }
    }

    protected void setCaptions() {

        // Pushes the preference only when captions are pending, a caption track exists and
        // playback has started; enabled activates just that track's id, disabled sends an empty id
        // array.
        if (m_invalidCaptions && this.hasCaptions() && !m_invalidPlayStart) {

            if (m_preferences.isClosedCaptionsEnabled()) {

                m_remoteMediaClient.setActiveMediaTracks(new long[]{m_captionTrack.getId()});

            } else {

                m_remoteMediaClient.setActiveMediaTracks(new long[0]);
            }

            // Cleared so the preference is sent once per invalidation, not on every status update.
            m_invalidCaptions = false;
        }
    }

    protected void setCaptionsAvailability() {

        boolean hasCaptions = this.hasCaptions();

        if (hasCaptions != m_hasCaptions) {

            m_hasCaptions = hasCaptions;

            this.post(new CaptionsAvailabilityChangedEvent(hasCaptions));
        }
    }

    protected void setCaptionsEnabled() {

        // Any active track id counts as captions on, not only text tracks.
        boolean enabled = ((m_remoteMediaClient != null) && (m_remoteMediaClient.getMediaStatus() != null) && (m_remoteMediaClient.getMediaStatus().getActiveTrackIds() != null) && (m_remoteMediaClient.getMediaStatus().getActiveTrackIds().length > 0));

        // Skipped while a caption change is pending, so stale receiver status cannot undo a choice
        // not yet applied.
        if (this.hasCaptions() && (enabled != m_captionsEnabled) && !m_invalidCaptions) {

            m_captionsEnabled = enabled;

            this.post(new CaptionsEnabledChangedEvent(enabled));
        }
    }

    protected void setCastSession() {

        CastSession session = m_connectionMgr.getCastSession();
        RemoteMediaClient client = (session == null) ? null : session.getRemoteMediaClient();

        // Compared by reference; the same client means nothing is re-registered or reset.
        if (client != m_remoteMediaClient) {

            //unregister
            if (m_remoteMediaClient != null) {

                m_remoteMediaClient.unregisterCallback(m_remoteMediaClientCallback);
                m_remoteMediaClient.removeProgressListener(this);
                m_remoteMediaClient = null;
            }

            //reset
            m_remoteMediaClient = client;

            if (m_mediaLoader != null) {

                m_mediaLoader.setRemoteMediaClient(client);
            }

            //register
            if (client != null) {

                m_remoteMediaClient.registerCallback(m_remoteMediaClientCallback);
                // Progress callbacks arrive every 1000 ms and drive onProgressUpdated.
                m_remoteMediaClient.addProgressListener(this, 1000L);
            }

            //reset
            reset();

            //state
            setState();

            //event
            this.post(new CastMediaAvailabilityChangedEvent((client != null), m_connectionMgr.getCastDevice()));
        }
    }

    protected void setDuration() {

        // Stream duration in milliseconds, narrowed to int, or 0 without a client.
        this.setDuration((int) ((m_remoteMediaClient == null) ? 0 : m_remoteMediaClient.getStreamDuration()));
    }

    protected void setDuration(int value) {

        if (value != m_duration) {

            m_duration = value;
            this.post(new DurationChangedEvent(value));
        }
    }

    protected void setPlaybackState() {

        PlaybackState playbackState = m_playbackState;
        int idleReason = (m_remoteMediaClient == null) ? 0 : m_remoteMediaClient.getIdleReason();
        int state = (m_remoteMediaClient == null) ? 0 : m_remoteMediaClient.getPlayerState();

        //idle reason
        if (idleReason != m_mediaStatusIdleReason) {

            m_mediaStatusIdleReason = idleReason;
            switch (idleReason) {

                case MediaStatus.IDLE_REASON_FINISHED:

                    playbackState = PlaybackState.ENDED;
                    this.post(new PlayEndedEvent());
                    break;

                case MediaStatus.IDLE_REASON_CANCELED:

                    playbackState = PlaybackState.IDLE;
                    break;

                case MediaStatus.IDLE_REASON_INTERRUPTED:

                    // An interruption is treated as a new request, so the next PLAYING counts as a
                    // fresh start.
                    playbackState = PlaybackState.PREPARING;
                    m_invalidPlayStart = true;
                    this.post(new MediaRequestedEvent());
                    break;

                case MediaStatus.IDLE_REASON_ERROR:

                    playbackState = PlaybackState.IDLE;
                    this.post(new MediaFailedEvent(new Exception("cast failed")));
                    break;
            }
        }

        //player state
        if (state != m_mediaStatusPlayerState) {

            m_mediaStatusPlayerState = state;
            switch (state) {

                case MediaStatus.PLAYER_STATE_BUFFERING:

                    playbackState = PlaybackState.BUFFERING;
                    break;

                case MediaStatus.PLAYER_STATE_PLAYING:

                    playbackState = PlaybackState.PLAYING;
                    // The first PLAYING after a load or interruption posts PlayStartedEvent, and
                    // later ones post PlayResumedEvent; captions are then marked pending and
                    // setCaptions runs now that hasCaptions can return the track.
                    this.post(m_invalidPlayStart ? new PlayStartedEvent() : new PlayResumedEvent());
                    m_invalidCaptions = true;
                    m_invalidPlayStart = false;
                    this.setCaptions();
                    break;

                case MediaStatus.PLAYER_STATE_PAUSED:

                    playbackState = PlaybackState.PAUSED;
                    this.post(new PlayPausedEvent());
                    break;
            }
        }

        //changed
        if (playbackState != m_playbackState) {

            m_playbackState = playbackState;
            this.post(new PlaybackStateChangedEvent(playbackState));
        }
    }

    protected void setPosition() {

        // Reads the position from media status, using 0 without a client or status.
        MediaStatus mediaStatus = (m_remoteMediaClient == null) ? null : m_remoteMediaClient.getMediaStatus();

        if (mediaStatus != null) {

            this.setPosition((int) mediaStatus.getStreamPosition());

        } else {

            this.setPosition(0);
        }
    }

    protected void setPosition(int value) {

        if (value != m_position) {

            m_position = value;

            this.post(new PositionChangedEvent(value));
        }
    }

    protected void setResource() {

        Object resource = null;
        boolean hasMediaSession = m_connectionMgr.hasMediaSession();

        // Example: after load but before a media session exists, hasMediaSession is false and
        // m_invalidRequest is true, so the old resource stays. Once the session exists and
        // decoding yields a non-null resource, it is stored, the request is cleared and
        // MediaResourceChangedEvent is posted. With no session and no pending request, the
        // resource becomes null.
        if (hasMediaSession || !m_invalidRequest) {

            if (hasMediaSession && (m_remoteMediaClient != null) && (m_mediaInfoDecoder != null)) {

                resource = m_mediaInfoDecoder.decode(m_remoteMediaClient.getMediaInfo());
            }

            if (!ObjectUtil.equals(resource, m_resource)) {

                m_resource = resource;

                if (resource != null) {

                    m_invalidRequest = false;
                }

                this.post(new MediaResourceChangedEvent<>(resource));
            }
        }
    }

    protected void setState() {

        // Each step posts only on change; the hasCaptions calls made here also cache the caption
        // track that setCaptions needs.
        this.setBuffering();
        this.setCapabilities();
        this.setCaptionsAvailability();
        this.setCaptionsEnabled();
        this.setDuration();
        this.setPosition();
        this.setPlaybackState();
        this.setResource();
        this.setVolume();
    }

    protected void setVolume() {

        double volume = this.getVolume();

        if (volume != m_volume) {

            m_volume = volume;

            this.post(new VolumeChangedEvent(volume));
        }
    }

    //endregion

    //region EVENT HANDLERS

    protected void onConnectionStateChanged(CastConnectionStateChangedEvent e) {

        setCastSession();
    }

    @Override
    public void onProgressUpdated(long progressMs, long durationMs) {

        // setState first takes the position from media status, then the reported progress
        // overrides it, so two PositionChangedEvents can fire when the two values differ.
        this.setState();
        this.setPosition((int) progressMs);
    }

    protected void onStatusUpdated() {

        // Pending captions are applied before state is refreshed, so a track found during this
        // update is used on the next one.
        this.setCaptions();
        this.setState();
    }

    //endregion
}
