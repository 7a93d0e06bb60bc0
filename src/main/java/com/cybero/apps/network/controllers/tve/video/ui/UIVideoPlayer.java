/*
 * Hosts a video player view that adds a playlist, a login gate, a cast hand-off, a simulcast
 * countdown and saving of the last viewed position on top of AbstractUIVideo. A call to load fills
 * VideoPlaylistManager, and its item-changed event reaches onVideoSelected, which sets m_video and
 * runs setupLoadState. setupLoadState then shows the login view, starts prepareMedia, or
 * subscribes to simulcast state. prepareMedia may first look up the current show's rating and
 * title, then processAssetLoad either hands off to the cast broker or plays locally. init must run
 * before the other calls, since it creates the playlist manager, holders and modal views they use;
 * onResume adds cast listeners, and onPause and onStop remove listeners and save the position.
 */
package com.cybero.apps.network.controllers.tve.video.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.R;
import com.cybero.apps.network.controllers.cast.UICastVideo;
import com.cybero.apps.network.widgets.UISimulcastCountdown;
import com.cybero.apps.network.widgets.video.AbstractUIVideo;
import com.cybero.apps.network.widgets.video.poster.UIVideoPoster;
import com.cybero.cast.CastBroker;
import com.cybero.simulcast.data.SimulcastBlock;
import com.cybero.simulcast.events.SimulcastStateEvent;
import com.cybero.simulcast.utils.SimulcastManager;
import com.cybero.simulcast.utils.SimulcastUtil;
import com.cybero.videos.data.Video;
import com.cybero.videos.mementos.VideoMementoManager;
import com.cybero.videos.playlist.VideoPlaylistItemChanged;
import com.cybero.videos.playlist.VideoPlaylistManager;
import com.cybero.videos.utils.VideoUtil;
import com.jalsator.ads.common.events.AdStartedEvent;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.dependencies.adobe.pass.common.exceptions.LoginCanceledException;
import com.jalsator.dependencies.auditude.ssai.tracking.ads.utils.AdManifestUtil;
import com.jalsator.dependencies.google.cast.media.CastMediaAvailabilityChangedEvent;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;
import com.jalsator.intents.ShareIntentFactory;
import com.jalsator.media.players.constants.PlaybackState;
import com.jalsator.media.players.events.MediaResourceChangedEvent;
import com.jalsator.media.players.events.PlayEndedEvent;
import com.jalsator.media.players.events.PlayStartedEvent;
import com.jalsator.media.players.events.PlaybackStateChangedEvent;
import com.jalsator.media.players.events.PositionChangedEvent;
import com.jalsator.net.LoadState;
import com.jalsator.net.PingManager;
import com.jalsator.rx.NestedDisposable;
import com.jalsator.screen.orientation.ScreenOrientation;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.NestedAction;
import com.jalsator.widget.UIComponent;
import com.valdano.schedule.services.GetCurrentShowService;
import com.valdano.schedule.services.params.GetCurrentShowParams;
import com.valdano.tve.managers.AuthManager;
import com.valdano.video.analytics.Referrer;
import com.valdano.video.manifest.utils.MediaManifestUtil;
import com.pelmera.psm.Psm;

import java.util.ArrayList;

import javax.inject.Inject;

public class UIVideoPlayer extends AbstractUIVideo {

    public enum Mode {
        EMBEDDED,
        STANDALONE
    }

    /**
     * These fields are filled by UIVideoPlayer_MembersInjector. init passes m_authMgr to the
     * playlist manager, so injection has to happen before init.
     */
    @Inject
    protected AuthManager m_authMgr;
    @Inject
    protected CastBroker m_castBroker;
    @Inject
    protected CastMediaManager m_castMediaMgr;
    @Inject
    protected GetCurrentShowService m_ratingService;
    @Inject
    protected SimulcastManager m_simulcastMgr;
    @Inject
    protected TrackingManager m_trackingMgr;
    @Inject
    protected VideoMementoManager m_videoHistory;

    /**
     * authenticate uses this for the login flow and for resetting the requested orientation. It
     * stays null until setActivity is called.
     */
    protected Activity m_activity;
    /**
     * init creates this once, and setCloseAction only swaps its inner action, so setCloseAction
     * must follow init.
     */
    protected NestedAction m_closeAction;
    protected Mode m_mode;
    /**
     * This holds the show lookup started by prepareMedia, and close calls dispose on it before the
     * base player closes.
     */
    protected NestedDisposable m_ratingDisposable;
    protected UIComponent m_uiSimulcastCountdownContainer;
    protected UISimulcastCountdown m_uiSimulcastCountdown;
    protected UIVideoAuthenticate m_uiAuthenticate;
    protected UIVideoPoster m_uiPoster;
    protected UICastVideo m_uiCast;
    protected VideoPlaylistManager m_playlistMgr;
    protected boolean m_allowSimulcastManagement;
    /**
     * This flag guards authenticate against a second login while one is running. Both the success
     * and the error callbacks clear it.
     */
    protected boolean m_authenticating;
    /**
     * onVideoSelected sets this to the same object as m_resource. It is null until the first
     * selection, which is why several methods check it.
     */
    protected Video m_video;

    /* Constructors */

    public UIVideoPlayer(Context context) {
        super(context);
    }

    public UIVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public UIVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /* Getters & setters */

    public void setActivity(Activity activity) {
        m_activity = activity;
    }

    public void setAllowSimulcastManagement(boolean allowedSimulcastManagement) {
        m_allowSimulcastManagement = allowedSimulcastManagement;
        // The overlay's ad action is shown only while simulcast management is not allowed.
        m_uiOverlay.setAdActionVisible(!allowedSimulcastManagement);
    }

    public void setCloseAction(Action action) {
        m_closeAction.action = action;
    }

    public void setMode(Mode mode) {
        if (mode == m_mode)
            return;

        m_mode = mode;
    }

    /**
     * This delegates to the playlist manager, so it needs init first. Each load turns looping back
     * on regardless of this setting.
     */
    public void setLoop(boolean looped) {
        m_playlistMgr.setLoop(looped);
    }

    /* UIVideo overrides */

    @Override
    public void close() {
        // The position is saved first, then any pending show lookup is disposed, and only then
        // does the base player close.
        saveVideoPosition(getCurrentPosition());
        m_ratingDisposable.dispose();
        super.close();
    }

    @Override
    public void destroy() {
        super.destroy();
        m_castBroker.reset();
    }

    /**
     * This stops simulcast listening, closes current playback and clears modals before the
     * playlist is swapped. Playback itself begins through onVideoSelected when the playlist
     * manager reports an item change.
     */
    public void load(Video video, ArrayList<Video> videos) {
        stopSimulcastManager();
        close();
        removeModals();
        // The share button is hidden for videos that need auth.
        m_uiOverlay.setShareVisible(!video.getAuth());
        m_playlistMgr.setVideos(videos);
        m_playlistMgr.setById(video.getId());
        // Looping is switched on by every load, overriding an earlier setLoop(false).
        setLoop(true);
    }

    /**
     * This wraps a single video as a one-item playlist and reuses the playlist path.
     */
    public void load(Video video) {
        ArrayList<Video> videos = new ArrayList<>();
        videos.add(video);
        load(video, videos);
    }

    public void setReferrer(Referrer referrer) {
    }

    /* Protected methods */

    protected void authenticate() {
        // Only one login runs at a time. On success, media preparation continues through
        // prepareMedia, while other errors only clear the flag.
        if (m_authenticating)
            return;

        m_authenticating = true;

        m_authMgr.login(m_activity).subscribe(b -> {
            m_authenticating = false;
            // This resets the activity's requested orientation to unspecified before media
            // preparation starts.
            m_activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            prepareMedia();
        }, e -> {
            m_authenticating = false;
            // Only a canceled login hides the spinner and shows the login view again. Any other
            // error leaves the views as they are.
            if (e instanceof LoginCanceledException) {
                m_uiLoadState.setVisibility(View.GONE);
                addView(m_uiAuthenticate);
            }
        });
    }

    /**
     * This clears the modals and shows loading, then picks a path. With casting possible, it
     * closes local playback, shows the cast view, hides the spinner and overlay, and starts the
     * broker's load. Otherwise it shows the overlay and loads locally through super.doLoad.
     */
    @Override
    protected void doLoad() {
        m_uiAuthenticate.remove();
        m_uiPoster.remove();
        m_uiLoadState.setVisibility(View.VISIBLE);
        m_uiLoadState.setState(LoadState.LOADING);

        if (m_video != null)
            m_uiOverlay.setShareVisible(!m_video.getAuth());

        if (m_castBroker.canCast()) {
            removeModals();
            close();
            m_uiCast.setVisibility(View.VISIBLE);
            m_uiLoadState.setVisibility(View.GONE);
            m_uiOverlay.setVisibility(View.GONE);
            m_castBroker.load();
        } else {
            m_castBroker.setOrientationLock();
            m_uiCast.setVisibility(View.GONE);
            m_uiOverlay.setVisibility(View.VISIBLE);
            super.doLoad();
        }
    }

    /**
     * This needs m_video to be set. A simulcast block with a schedule id triggers a show lookup
     * that copies the franchise name and TV rating into m_video before loading. With no block, an
     * empty schedule id, or a failed lookup, loading goes straight on.
     */
    protected void prepareMedia() {
        SimulcastBlock block = m_simulcastMgr.getBlockByID(m_video.getId());

        removeModals();
        m_uiLoadState.setVisibility(View.VISIBLE);
        m_uiLoadState.setState(LoadState.LOADING);

        if (block == null || TextUtils.isEmpty(block.scheduleId)) {
            processAssetLoad();
            return;
        }

        m_ratingDisposable.setDisposable(m_ratingService.execute(new GetCurrentShowParams(null, block.scheduleId)).subscribe(show -> {
            m_video.setCollectionTitle(show.getFranchiseName());
            m_video.setTvRating(show.getTvRating());
            processAssetLoad();
        }, e -> processAssetLoad()));
    }

    /**
     * Cast availability is checked again here, after any show lookup. Cast goes through doLoad,
     * while local playback uses the base load with true.
     */
    protected void processAssetLoad() {
        if (m_castBroker.canCast()) {
            doLoad();
        } else {
            super.load(m_video, true);
        }
    }

    /**
     * This builds the helpers and child views once and ties each event subscription to this view
     * as owner. load, setLoop, setCloseAction and the handlers all depend on what it creates.
     */
    @Override
    public void init() {
        super.init();
        final Context context = getContext();

        m_closeAction = new NestedAction();

        m_pingMgr = new PingManager(m_httpClient);

        m_playlistMgr = new VideoPlaylistManager(m_authMgr);
        // Every playlist selection flows into onVideoSelected.
        m_playlistMgr.on(VideoPlaylistItemChanged.class, this).subscribe(this::onVideoSelected);

        m_ratingDisposable = new NestedDisposable();

        on(AdStartedEvent.class, this).subscribe(this::onAdStarted);
        on(PlayEndedEvent.class, this).subscribe(this::onMediaEnded);
        on(PlayStartedEvent.class, this).subscribe(this::onMediaStarted);
        on(PositionChangedEvent.class, this).subscribe(this::onMediaPositionChanged);

        m_uiAuthenticate = new UIVideoAuthenticate(context);
        m_uiAuthenticate.setLoginAction(() -> authenticate());

        m_uiCast = new UICastVideo(context);
        m_uiCast.setAction(() -> prepareMedia());
        m_uiCast.setVisibility(View.GONE);

        // Retry reloads only the current video as a one-item playlist, so any other playlist items
        // are dropped.
        m_uiLoadState.setAction(() -> {
            load(m_video);
        });

        m_bitrateControlEnabled = true;

        m_uiOverlay.setControlsEnabled(true);
        // The message is a live or a default string resource, chosen by whether the slug is a
        // simulcast. Its {url} placeholder is replaced by a video page URL built from the
        // collection slug and the slug, and {showname} by the collection title.
        m_uiOverlay.setShareAction(() -> {
            String message = getResources().getString(SimulcastUtil.isSimulcast(m_video.getSlug()) ? R.string.tve_video_share_live : R.string.tve_video_share_default);
            String url = "https://www.cybero.com/videos/" + m_video.getCollectionSlug() + "/" + m_video.getSlug();
            ShareIntentFactory.createAndStart(getContext(), m_video.getCollectionTitle(), message.replace("{url}", url).replace("{showname}", m_video.getCollectionTitle()));
        });

        m_uiPoster = new UIVideoPoster(context);
        m_uiPoster.setAction(this::prepareMedia);

        // The countdown container is inflated detached. updateSimulcastState adds and removes it
        // and uses getParent to tell whether it is showing.
        m_uiSimulcastCountdownContainer = (UIComponent) getInflater().inflate(R.layout.tve_video_player_simulcast_countdown, null, false);
        m_uiSimulcastCountdown = m_uiSimulcastCountdownContainer.findViewById(R.id.countdown);

        // Later children draw on top, so the cast view sits lowest, then the overlay, with the
        // load-state view above both.
        addView(m_uiCast);
        addView(m_uiOverlay);
        addView(m_uiLoadState);
    }

    protected void removeModals() {
        m_uiAuthenticate.remove();
        m_uiPoster.remove();
        m_uiSimulcastCountdownContainer.remove();
    }

    /**
     * This returns early for a negative position, a missing video, a video VideoUtil says cannot
     * save a position, or playback that has not started.
     */
    protected void saveVideoPosition(int position) {
        if (position < 0 || m_video == null || !VideoUtil.canSavePosition(m_video) || !m_playStarted)
            return;

        // The int cast binds before the division, so the resolved value is truncated and then
        // integer-divided. For example, 125400 becomes 125 seconds.
        int seconds = (int) AdManifestUtil.resolveTime(MediaManifestUtil.getAdPositions(m_adMgr.getManifest()), position, true) / 1000;

        // The video's duration is refreshed only when the player reports a positive duration;
        // otherwise the stored value stays.
        if (getDuration() > 0) {
            double assetDuration = AdManifestUtil.resolveTime(MediaManifestUtil.getAdPositions(m_adMgr.getManifest()), getDuration(), true) / 1000L;
            m_video.setDuration(assetDuration);
        }

        m_videoHistory.setVideoLastViewedTime(m_video, seconds);
    }

    /**
     * An ended cast playback clears the cast view's video; otherwise the view gets the broker's
     * cast video. showCast then switches views only when casting is possible.
     */
    protected void setCast() {
        m_uiCast.setCast(m_castMediaMgr.getPlaybackState() == PlaybackState.ENDED ? null : m_castBroker.getCastVideo());
        showCast();
    }

    /**
     * A simulcast video resubscribes to simulcast state, since onPause dropped it, and refreshes
     * the countdown. An auth video with no login closes playback and rebuilds the load state,
     * which shows the login view.
     */
    protected void setResumeState() {
        if (m_simulcastMgr.isSimulcast(m_video == null ? null : m_video.getSlug())) {
            m_simulcastMgr.on(SimulcastStateEvent.class, this).subscribe(this::onSimulcastStateChanged);
            updateSimulcastState();
        }

        if (m_video != null && m_video.getAuth() && !m_authMgr.isAuthenticated()) {
            close();
            setupLoadState();
        }
    }

    /**
     * This needs m_video. It passes the video to the cast broker and the three modal views, then
     * shows the login view when auth is needed. Otherwise preparation starts only if the simulcast
     * manager reports the slug available and casting is not possible.
     */
    protected void setupLoadState() {
        boolean auth = m_video.getAuth() && !m_authMgr.isAuthenticated();
        boolean simulcast = m_simulcastMgr.isSimulcast(m_video.getSlug());

        removeModals();

        m_castBroker.setDisablePreroll(false);
        // The cast session's privacy flag comes from Psm's USP value.
        m_castBroker.setPrivacyRequested(Psm.INSTANCE.getUspBoolean());
        m_castBroker.setVideo(m_video);

        m_uiAuthenticate.setData(m_video);
        m_uiCast.setData(m_video);
        m_uiPoster.setData(m_video);

        if (auth) {
            addView(m_uiAuthenticate);
        } else {
            m_uiAuthenticate.remove();

            if (m_simulcastMgr.isAvailable(m_video.getSlug()) & !m_castBroker.canCast()) {
                prepareMedia();
            }
        }

        // Simulcast videos listen for state changes. Other videos release the orientation lock and
        // drop simulcast listeners.
        if (simulcast) {
            m_simulcastMgr.on(SimulcastStateEvent.class, this).subscribe(this::onSimulcastStateChanged);
            updateSimulcastState();
        } else {
            m_orientationMgr.release(this);
            stopSimulcastManager();
        }
    }

    /**
     * This does nothing when casting is not possible, so callers can invoke it without checking
     * first.
     */
    protected void showCast() {
        if (m_castBroker.canCast()) {
            close();
            m_uiCast.setVisibility(View.VISIBLE);
            m_uiLoadState.setVisibility(View.GONE);
            m_uiOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * This removes the simulcast subscriptions registered with this view as owner.
     */
    protected void stopSimulcastManager() {
        m_simulcastMgr.off(this);
    }

    /**
     * This returns early unless m_video is a simulcast. While live, viewers without a login are
     * locked to portrait. If the countdown was showing, it is removed and setupLoadState reruns to
     * start loading.
     */
    protected void updateSimulcastState() {
        if (m_video == null || !m_simulcastMgr.isSimulcast(m_video.getSlug()))
            return;

        String slug = m_video.getSlug();

        if (m_simulcastMgr.isAvailable(slug)) {
            m_uiAuthenticate.setVisibility(View.VISIBLE);

            if (m_authMgr.isAuthenticated()) {
                m_orientationMgr.release(this);
            } else {
                m_orientationMgr.lock(this).set(ScreenOrientation.PORTRAIT);
            }

            // A parent here means the countdown was showing, so the simulcast has just become
            // available.
            if (m_uiSimulcastCountdownContainer.getParent() != null) {
                m_uiSimulcastCountdownContainer.remove();
                m_orientationMgr.release(this);
                setupLoadState();
            }
        } else {
            // Only the first pre-start call closes playback and swaps the countdown in for the
            // login view. Later calls only re-lock portrait and update the remaining time.
            if (m_uiSimulcastCountdownContainer.getParent() == null) {
                close();
                addView(m_uiSimulcastCountdownContainer);
                m_uiAuthenticate.setVisibility(View.GONE);
            }

            m_orientationMgr.lock(this).set(ScreenOrientation.PORTRAIT);
            m_uiSimulcastCountdown.update(m_simulcastMgr.getTimeUntilStart(slug));
        }
    }

    /* Event handlers */

    protected void onAdStarted(AdStartedEvent event) {
        m_uiLoadState.setVisibility(View.GONE);
    }

    /**
     * The cast view is switched in only when cast media becomes available, not when it goes away.
     */
    protected void onCastMediaAvailabilityChanged(CastMediaAvailabilityChangedEvent event) {
        if (event.available) {
            showCast();
            m_castBroker.setOrientationLock();
        }
    }

    protected void onCastPlaybackStateChanged(PlaybackStateChangedEvent event) {
        m_uiCast.setCast(event.getState() == PlaybackState.ENDED ? null : m_castBroker.getCastVideo());
    }

    /**
     * Saving the full duration records a finished video at its end. When the playlist has no next
     * item, playback closes and the poster is shown; the poster's action restarts through
     * prepareMedia.
     */
    protected void onMediaEnded(PlayEndedEvent event) {
        saveVideoPosition(getDuration());

        if (!m_playlistMgr.next()) {
            close();
            addView(m_uiPoster);
        }
    }

    /**
     * This keeps the cast start position in step with local playback. Live streams always start
     * casting at 0.
     */
    protected void onMediaPositionChanged(PositionChangedEvent event) {
        m_castBroker.setStartPosition(isLive() ? 0 : getCurrentPosition());
    }

    @Override
    protected void onMediaFailed(Throwable t) {
        // The load-state view stays visible after a failure, so the retry action set in init can
        // reload.
        super.onMediaFailed(t);
        m_uiLoadState.setVisibility(View.VISIBLE);
    }

    protected void onMediaStarted(PlayStartedEvent event) {
        m_uiLoadState.setVisibility(View.GONE);
    }

    /**
     * Each pause releases the orientation lock, stops simulcast listening and saves the current
     * position.
     */
    @Override
    protected void onPause() {
        super.onPause();
        m_orientationMgr.release(this);
        stopSimulcastManager();
        saveVideoPosition(getCurrentPosition());
    }

    @Override
    protected void onResume() {
        super.onResume();
        setResumeState();
        setCast();

        // Cast listeners are replaced on each resume and removed in onStop, one set per visible
        // period.
        m_castBroker.setEnabled(true);
        m_castBroker.setVideo(m_video);
        m_castBroker.off(this);
        m_castMediaMgr.off(this);
        m_castBroker.on(MediaResourceChangedEvent.class, this).subscribe(event -> setCast());
        m_castBroker.on(CastMediaAvailabilityChangedEvent.class, this).subscribe(this::onCastMediaAvailabilityChanged);
        m_castMediaMgr.on(PlaybackStateChangedEvent.class, this).subscribe(this::onCastPlaybackStateChanged);
    }

    protected void onSimulcastStateChanged(SimulcastStateEvent event) {
        updateSimulcastState();
    }

    /**
     * The broker is disabled here and re-enabled on the next onResume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        m_castBroker.setEnabled(false);
        m_castBroker.off(this);
        m_castMediaMgr.off(this);
    }

    /**
     * Continuous play is flagged only when a resource was already loaded, so the first selection
     * is not continuous. m_video and m_resource get the same video before setupLoadState, and the
     * event is then reposted through m_dispatcher.
     */
    protected void onVideoSelected(VideoPlaylistItemChanged event) {
        close();
        m_continuousPlay = m_resource != null;
        m_video = (Video)(m_resource = event.getVideo());

        setupLoadState();
        m_dispatcher.post(event);
    }

}
