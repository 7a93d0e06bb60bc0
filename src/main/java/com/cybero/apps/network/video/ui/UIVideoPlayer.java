/*
 * Wraps the base CVP video view with this app's controls, status overlay, login view, resume
 * prompt and simulcast countdown. A load by ID fetches metadata through GetVideoService and passes
 * the result to load(Video), which builds a one-item playlist; onVideoSelected, subscribed to
 * playlist selection events, then runs doLoad. When the base class later asks to create the
 * player, the resume prompt may step in first. Player callbacks drive the controls and status
 * overlay, and simulcast events switch between the countdown and playback. init must run before
 * any load, mode or listener call, because it creates the bus, playlist manager and views.
 */
package com.cybero.apps.network.video.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.VideoTrack;
import com.cybero.apps.network.common.ui.UIMessage;
import com.cybero.apps.network.common.ui.UISimulcastCountdown;
import com.cybero.broadcasts.events.SimulcastStateEvent;
import com.cybero.broadcasts.utils.SimulcastManager;
import com.cybero.videos.constants.VideoContentType;
import com.cybero.videos.data.Video;
import com.cybero.videos.playlist.VideoPlaylistManager;
import com.cybero.videos.playlist.VideoPlaylistSelectionEvent;
import com.cybero.videos.services.GetVideoService;
import com.cybero.videos.utils.VideoHistory;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.intents.ShareIntent;
import com.jalsator.routing.Router;
import com.jalsator.widget.UIComponent;
import com.google.inject.Inject;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.valdano.android.PlayerError;
import com.valdano.android.commons.beans.ClosedCaptionTrack;
import com.valdano.android.player.CvpPlayer;
import com.valdano.video.cvp.CVPConfig;
import com.valdano.video.cvp.CVPConfigAdapter;
import com.valdano.video.cvp.CVPUtil;
import com.valdano.video.cvp.UIVideo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UIVideoPlayer extends UIVideo {
    
    /*** EVENTS ***/
    
    public static enum Mode {
        /**
         * Embedded players hide the close control in setMode; standalone players show it.
         */
        EMBEDDED,
        STANDALONE
    }
    
    /*** DATA ***/
    
    @Inject protected Router m_router;
    @Inject protected SimulcastManager m_simulcastMgr;
    @Inject protected TrackingManager m_trackingMgr;
    @Inject protected GetVideoService m_videoService;
    @Inject protected VideoHistory m_videoHistory;
    
    /**
     * Private Otto bus used only to re-post playlist selection events to objects registered
     * through addListener; it is created in init, so addListener and removeListener need init to
     * have run first.
     */
    protected Bus m_dispatcher;
    /**
     * Holds the current playlist; this player registers as its listener in init and reacts to its
     * selection events in onVideoSelected.
     */
    protected VideoPlaylistManager m_playlistMgr;
    /**
     * English caption track from the last caption callback, kept so turning captions on reapplies
     * it; cleared on unload.
     */
    protected ClosedCaptionTrack m_closedCaptions;
    protected Mode m_mode;
    protected OrientationEventListener m_orientationListener;
    protected String m_videoID;
    protected Video m_video;
    /**
     * Analytic type of the previous tracked event, used to tell a video_resume that follows an ad
     * from an ordinary resume.
     */
    protected String m_lastAnalyticEvent;
    /**
     * m_seeking is true while the user drags the scrubber, so playhead updates don't move the
     * thumb under the finger; m_playStarted becomes true on the first play-started callback and
     * false on unload.
     */
    protected boolean m_seeking, m_playStarted;
    /**
     * Notified, with a null dialog, when the user cancels the resume prompt or the login.
     */
    protected DialogInterface.OnCancelListener m_dialogCancelListener;
    
    /*** VIEWS ***/
    
    protected FrameLayout m_uiBase;
    protected UIVideoControls m_uiControls;
    protected UIMessage m_uiStatus;
    protected UIVideoAuthenticate m_uiAuthenticate;
    
    // simulcast countdown
    protected UIComponent m_uiSimulcastCountdownContainer;
    protected UISimulcastCountdown m_uiSimulcastCountdown;
    /**
     * When false, stopSimulcastManager only unregisters this player and leaves the shared manager
     * running.
     */
    protected boolean m_allowSimulcastManagement;
    
    // resume prompt
    protected UIVideoResumeDialog m_uiResumeDialog;
    
    public UIVideoPlayer(Context p_context) {
        super(p_context);
    }

    public UIVideoPlayer(Context p_context, AttributeSet p_attrs) {
        super(p_context, p_attrs, 0);
    }

    public UIVideoPlayer(Context p_context, AttributeSet p_attrs, int p_defStyle) {
        super(p_context, p_attrs, p_defStyle);
    }
    
    /*** METHODS ***/
    
    /**
     * set whether this component should stop the simulcast manager when it stops managing the simulcast
     * @param p_value 
     * true - this component will stop the simulcast manager
     * false - this component will NOT stop the simulcast manager, it only stops listening to it
     */
    public void setAllowSimulcastManagement(boolean p_value) {
        m_allowSimulcastManagement = p_value;
    }
    
    public void setCloseOnClickListener(OnClickListener p_value) {
    }
    
    public void setDialogCancelListener(DialogInterface.OnCancelListener p_value) {
        m_dialogCancelListener = p_value;
    }
    
    public void setMode(Mode p_value) {
        // Compares first so the close control is only updated on a real change; m_mode starts
        // null, so the first call always applies.
        if (p_value != m_mode) {
            m_mode = p_value;
            m_uiControls.setCloseVisibility((m_mode == Mode.EMBEDDED) ? GONE : VISIBLE);
        }
    }
    
    public void setLoop(boolean p_value) {
        m_playlistMgr.setLoop(p_value);
    }
    
    public void addListener(Object p_value) {
        m_dispatcher.register(p_value);
    }
    
    public void load(Video p_video, ArrayList<Video> p_playlist) {
        // Stops listening to any earlier simulcast before the playlist changes; a simulcast
        // selection registers again in doLoad.
        stopSimulcastManager();
 
        m_playlistMgr.setVideos(p_playlist);
        m_playlistMgr.setVideoByID(p_video.ID);
    }
    
    public void load(Video p_video) {
        // A single video becomes a one-item playlist, so the metadata path and the playlist path
        // both end in onVideoSelected and doLoad.
        ArrayList<Video> list = new ArrayList<Video>();
        list.add(p_video);
        
        load(p_video, list);
    }
    
    @Override
    public void load(String p_ID, boolean p_requiresAuth, boolean p_live) {
        // Resets everything from the previous video before fetching the new one: loading is
        // blocked, the old player, modals and simulcast listener are torn down, and m_video is
        // null until metadata arrives.
        m_ableToLoad = false;
        m_video = null;
        m_videoID = p_ID;
        m_videoRequiresAuth = p_requiresAuth;
        m_liveMode = p_live;
        
        stopSimulcastManager();
        unloadPlayer();
        removeModals();
        
        m_uiStatus.setVisibility(VISIBLE);
        getVideoMetadata(p_ID);
    }
    
    @Override
    public void saveState() {
        super.saveState();
        
        // Stores the playhead along with the base state; saveVideoPosition decides whether this
        // video's position is kept at all.
        saveVideoPosition(getPosition());
    }
    
    public void removeListener(Object p_value) {
        m_dispatcher.unregister(p_value);
    }
    
    public void update() {
        m_uiControls.setOrientationLayout();
    }
    
    @Override
    protected void configurePlayer() {
        boolean requiresAuth = m_video.requiresAuth;
        // The authentication type is chosen per video, so configurePlayer needs m_video set; the
        // other config fields come unchanged from m_config.
        String authType = requiresAuth ? "android-authenticated" :  "android-unauthenticated";
        CVPConfig config = new CVPConfig(m_config.analyticsContext, authType, m_config.config, m_config.property);
        
        Context appContext = getContext().getApplicationContext();
        // Passes the application context, not the view's, to the global player configuration.
        CvpPlayer.setAppConfiguration(new CVPConfigAdapter(config, appContext), config.config);
    }
    
    @Override
    protected void createPlayer() {
        m_uiAuthenticate.remove();
        
        // The resume prompt takes over when history has an entry for a TVE or EPI video; the
        // player is then created from the dialog's start handler instead of here.
        if (!showResumePrompt(m_videoHistory.get(m_video.ID))) {
            doPlayerCreate();
        }
    }
    
    protected void doLoad() {
        // live decides both the load mode and whether this player keeps listening to the simulcast
        // manager.
        boolean live = m_simulcastMgr.isSimulcast(m_video.ID);
        
        removeModals();
        m_uiAuthenticate.setData(m_video);
        
        // The base load runs only when the manager reports the stream available; for a simulcast
        // that isn't open yet, updateSimulcastState below shows the countdown and calls doLoad
        // again once the stream opens.
        if (m_simulcastMgr.isAvailable(m_video.ID)) {
            super.load(m_video.playbackID, m_video.requiresAuth, live);
        }
        
        if (live) {
            m_simulcastMgr.addListener(this);
            m_simulcastMgr.start();
            
            updateSimulcastState();
        } else {
            stopSimulcastManager();
        }
    }
    
    protected void doPlayerCreate() {
        // Shared by createPlayer and the resume dialog's start handler, so both paths show loading
        // before the base class builds the player.
        m_uiStatus.setVisibility(VISIBLE);
        m_uiStatus.showLoading();
        
        super.createPlayer();
    }
    
    @Override
    protected void getAuthToken() {
        super.getAuthToken();
        m_uiStatus.showLoading();
    }
    
    @Override
    protected FrameLayout getVideoBase() {
        return m_uiBase;
    }
    
    protected void getVideoMetadata(String p_videoID) {
        m_uiStatus.showLoading();

        // On success the fetched video goes through load(Video); on failure only an error message
        // is shown and the player stays unloaded.
        m_videoService.send(p_videoID, new AsyncDataHandler() {
            @Override
            public void onFailed(Throwable p_error) {
                m_uiStatus.showError("error getting video.");
            }

            @Override
            public void onSucceeded(Object p_data) {
                UIVideoPlayer.this.load((Video) p_data);
            }
        });
    }
    
    @Override
    public void init() {
        super.init();
        
        Context ctx = getContext();
        setContentView(R.layout.video_player);
        
        // create data
        m_dispatcher = new Bus();
        m_seeking = false;
        m_playlistMgr = new VideoPlaylistManager();
        // The player listens to its own playlist manager so selections reach onVideoSelected.
        m_playlistMgr.addListener(this);
        
        // set up auth view
        m_uiAuthenticate = new UIVideoAuthenticate(ctx);
        m_uiAuthenticate.setLoginOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View p_view) {
                authenticate();
            }
        });
        
        // set up video base
        m_uiBase = (FrameLayout) findViewById(R.id.videoBase);
        m_uiBase.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the video toggle the controls, except while an ad plays, when
                // onCvpAdStarted has hidden them.
                if (!m_adPlaying) {
                    m_uiControls.setVisibility((m_uiControls.getVisibility() == VISIBLE) ? GONE : VISIBLE);
                }
            }
        });
        
        // set up controls
        m_uiControls = (UIVideoControls) findViewById(R.id.controls);
        m_uiControls.setVisibility(GONE);
        // The caption toggle starts from the player's global caption setting.
        m_uiControls.setCCChecked(CvpPlayer.isCaptionsEnabled());
        m_uiControls.setCCOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p_view, boolean p_toggled) {
                m_uiPlayer.setCaptions(p_toggled);
                
                // Turning captions on reapplies the stored English track, if one was received.
                if (m_closedCaptions != null && p_toggled) {
                    m_uiPlayer.setClosedCaptionTrack(m_closedCaptions);
                }
            }
        });
        m_uiControls.setFullscreenOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p_buttonView, boolean p_toggled) {
                // Fullscreen forces landscape and leaving it forces portrait; the orientation
                // listener then releases the lock once the device is turned.
                m_activity.setRequestedOrientation(p_toggled ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                m_orientationListener.enable();
            }
        });
        m_uiControls.setPlayToggleListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p_button, boolean p_isToggled) {                
                if (m_uiPlayer != null) {
                    if (p_isToggled) {
                        m_uiPlayer.resume();
                    } else {
                        m_uiPlayer.pause();
                    }
                }
            }
        });
        m_uiControls.setScrubberListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar p_seekBar) {
                // Releasing the scrubber clears m_seeking before seeking to the chosen value, so
                // playhead updates resume from the new position.
                m_seeking = false;
                m_uiControls.resyncValue();
                m_uiPlayer.seekTo(m_uiControls.getValue());
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar p_seekBar) {
                m_seeking = true;
                m_uiControls.resyncValue();
            }
            
            @Override
            public void onProgressChanged(SeekBar p_seekBar, int p_value, boolean p_fromUser) {
                // Only user drags resync here; programmatic setValue calls from onCvpPlayhead are
                // ignored.
                if (p_fromUser) {
                    m_uiControls.resyncValue();
                }
            }
        });
        m_uiControls.setShareClickedListener(new OnClickListener() {
            @Override
            public void onClick(View p_button) {
                // Simulcasts use the live share text; both templates get {url} replaced by the
                // video's link, and the title is passed alongside.
                int msgId = (m_video.contentType == VideoContentType.SIMULCAST) ?
                        R.string.video_share_message_live : R.string.video_share_message_default;
                String message = p_button.getResources().getString(msgId);
                
                ShareIntent.createAndStart(
                    getContext(),
                    message.replace("{url}", m_video.linkURL),
                    m_video.title
                );
            }
        });
        
        // set up simulcast countdown
        m_uiSimulcastCountdownContainer = (UIComponent) m_inflater.inflate(R.layout.video_player_simulcast_countdown, null, false);
        m_uiSimulcastCountdown = (UISimulcastCountdown) m_uiSimulcastCountdownContainer.findViewById(R.id.countdown);
        
        // set up status view
        m_uiStatus = new UIMessage(ctx);
        m_uiStatus.setButtonVisibility(false);
        m_uiStatus.setSubTextVisibility(false);
        
        // set up orientation listener for full screen
        m_orientationListener = new OrientationEventListener(ctx) {
            @Override
            public void onOrientationChanged(int p_orientation) {
                // Any reading from 90 to 270 degrees inclusive hands orientation back to the
                // system and stops listening, so a forced orientation lasts until the device is
                // turned into that range.
                if (p_orientation != ORIENTATION_UNKNOWN && p_orientation >= 90 && p_orientation <= 270) {
                    m_activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    m_orientationListener.disable();
                }
            }
        };
        
        // add status view last so that it draws above the other views
        addView(m_uiStatus);
    }
    
    @Override
    protected void loadVideoAsset(String p_token) {
        Map<String,String> params = getVideoAssetParams();
        
        m_uiStatus.showLoading();
        
        // The extra asset parameter is added to the base parameters before initMedia is called
        // with the playback ID and the auth token.
        params.put("androidFileSelection", "iphone");
        
        m_uiPlayer.initMedia(m_videoPlaybackID, p_token, params);
    }
    
    protected void resetControls() {
        // Controls and the CC button start hidden; onCvpPlayStarted and
        // onCvpClosedCaptionsReceived show them again.
        m_uiControls.reset();
        m_uiControls.setVisibility(GONE);
        m_uiControls.setCCVisiblity(GONE);
    }
    
    protected void removeModals() {
        // Clears every overlay this class can add: resume prompt, login view and simulcast
        // countdown.
        removeResumePrompt();
        m_uiAuthenticate.remove();
        m_uiSimulcastCountdownContainer.remove();
    }
    
    protected void removeResumePrompt() {
        // Dismisses only a showing dialog; the instance is kept for reuse by showResumePrompt.
        if (m_uiResumeDialog != null && m_uiResumeDialog.isShowing()) {
            m_uiResumeDialog.dismiss();
        }
    }
    
    /**
     * Also requires a current video and a created player; for example, a duration of 301 saves
     * under any content type, while exactly 300 saves only for TVE or EPI.
     */
    protected void saveVideoPosition(int p_pos) {
        // only save position for TVE/EPI or if the video is > 5 min
        if (m_video != null && (
            m_video.contentType == VideoContentType.TVE ||
            m_video.contentType == VideoContentType.EPI ||
            m_video.duration > 60 * 5
        ) && m_uiPlayer != null) {
            m_videoHistory.setVideoLastViewedTime(m_video, p_pos);
        }
    }
    
    @Override
    protected void setDestroyState() {
        super.setDestroyState();
        
        // dismiss the resume dialog and drop the reference to it
        if (m_uiResumeDialog != null) {
            m_uiResumeDialog.dismiss();
            m_uiResumeDialog = null;
        }
    }
    
    @Override
    protected void setPauseState() {
        super.setPauseState();
        
        // Pausing drops the orientation listener and the simulcast listener; setResumeState
        // re-registers with the simulcast manager only for a simulcast.
        m_orientationListener.disable();
        stopSimulcastManager();
    }
    
    @Override
    protected void setResumeState() {
        super.setResumeState();
        
        // Uses m_videoID because m_video may still be null while metadata loads;
        // updateSimulcastState then does nothing until the video arrives.
        if (m_simulcastMgr.isSimulcast(m_videoID)) {
            m_simulcastMgr.addListener(this);
            m_simulcastMgr.start();
            
            updateSimulcastState();
        }
    }
    
    protected boolean showResumePrompt(Video p_data) {
        // Returns true when the dialog was shown, telling createPlayer not to create the player
        // itself.
        boolean shown = true;
                
        // Only TVE and EPI videos with a history entry prompt; the check uses the current video's
        // content type, while the dialog receives the history entry.
        if (p_data != null && (
            m_video.contentType == VideoContentType.TVE ||
            m_video.contentType == VideoContentType.EPI
        )) {
            m_uiStatus.setVisibility(GONE);
            
            // The dialog is built once and reused, so its handlers read the current m_video
            // through the enclosing player.
            if (m_uiResumeDialog == null) {
                m_uiResumeDialog = new UIVideoResumeDialog(getContext());
                m_uiResumeDialog.setCancelable(true);
                m_uiResumeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface p_dialog) {
                        if (m_dialogCancelListener != null) {
                            // Cancelling is passed on with a null dialog, and the player is not
                            // created in that case.
                            m_dialogCancelListener.onCancel(null);
                        }
                    }
                });
                m_uiResumeDialog.setStartHandler(new UIVideoResumeDialog.VideoStartHandler() {
                    @Override
                    public void onVideoStartRequested(int p_value) {
                        // The chosen start time is stored on the current video; onCvpPlayStarted
                        // seeks there unless it is 0 or live, so Restart (0) plays from the
                        // beginning.
                        m_video.lastViewedTime = p_value;
                        doPlayerCreate();
                    }
                });
            }
            
            m_uiResumeDialog.setData(p_data);
            m_uiResumeDialog.show();
        } else {
            shown = false;
        }
        
        return shown;
    }
    
    protected void stopSimulcastManager() {
        if (m_allowSimulcastManagement) {
            m_simulcastMgr.stop();
        }
        
        // Unregistering runs regardless of the flag, so no more simulcast events reach this
        // player.
        m_simulcastMgr.removeListener(this);
    }
    
    @Override
    protected void unloadPlayer() {
        super.unloadPlayer();
        
        // Clears the captions and the play-started flag, so the next video's caption state and
        // resume analytics start fresh.
        m_closedCaptions = null;
        m_playStarted = false;
        
        resetControls();
    }
    
    protected void updateSimulcastState() {
        String ID = m_videoID;
        // Acts only for a simulcast whose metadata has loaded.
        if (m_simulcastMgr.isSimulcast(ID) && m_video != null) {
            boolean streamAvailable = m_simulcastMgr.isAvailable(ID);
            
            if (streamAvailable) {
                // show UI and start video
                if (m_uiSimulcastCountdownContainer.getParent() != null) {
                    doLoad();
                }
                
                m_uiSimulcastCountdownContainer.remove();
            } else {
                // show countdown
                if (m_uiSimulcastCountdownContainer.getParent() == null) {
                    // On the first switch to the countdown, loading is blocked, the current player
                    // closed, the countdown attached and the screen locked to portrait; later
                    // calls only refresh the remaining time.
                    m_ableToLoad = false;

                    close();
                    addView(m_uiSimulcastCountdownContainer);
                    m_uiControls.setOrientationLayout();
                    m_activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                
                m_uiSimulcastCountdown.update(m_simulcastMgr.getTimeUntilStart(ID));
            }
        }
    }
    
    /*** CVP CALLBACKS ***/
    
    @Override
    public void onAnalyticEvent(String p_analyticName, String p_analyticType, Map<String,String> p_analyticData) {
        // Events arriving with no current video are dropped and don't update m_lastAnalyticEvent.
        // For example, ad_play then video_resume after playback started gives isResume true, while
        // video_pause then video_resume gives false.
        if (m_video != null) {
            // a video_resume right after an ad, once playback has started
            boolean isResume = m_lastAnalyticEvent != null &&
                (m_lastAnalyticEvent.equalsIgnoreCase("ad_complete") || m_lastAnalyticEvent.equalsIgnoreCase("ad_play")) &&
                m_playStarted && p_analyticType.equalsIgnoreCase("video_resume");

            m_trackingMgr.track(new VideoTrack(p_analyticType, p_analyticData, m_video, m_referrer, isResume));
            
            m_lastAnalyticEvent = p_analyticType;
        }
    }
    
    @Override
    public void onAuthLoginCancelled() {
        m_uiStatus.setVisibility(GONE);
        // A cancelled login leaves the login view in place, so its button can call authenticate
        // again.
        addView(m_uiAuthenticate);
        
        super.onAuthLoginCancelled();
        
        if (m_dialogCancelListener != null) {
            m_dialogCancelListener.onCancel(null);
        }
    }
    
    @Override
    public void onAuthTokenRequestFailed(String p_errorCode, String p_errorDescription) {
        m_uiStatus.showError("You are not authorized to view this content. " +
            "Please contact your TV provider for further assistance.");
    }
    
    @Override
    public void onCvpClosedCaptionsReceived(String p_playerID, List<ClosedCaptionTrack> p_tracks) {
        // use the English CC track, if there is one
        ClosedCaptionTrack track = CVPUtil.getClosedCaptionTrackByLang("en", p_tracks);
        
        if (track != null) {
            // Stored so the CC toggle can reapply it; without an English track the CC button stays
            // hidden after resetControls.
            m_closedCaptions = track;
            
            m_uiControls.setCCVisiblity(VISIBLE);
            m_uiPlayer.setClosedCaptionTrack(m_closedCaptions);
        }
    }
    
    @Override
    public void onCvpAdStarted(String p_playerID) {
        m_uiStatus.setVisibility(GONE);
        // Controls and status hide during ads, and tapping the video can't bring the controls back
        // while m_adPlaying is set.
        m_uiControls.setVisibility(GONE);
    }
    
    @Override
    public void onCvpCompleted(String p_playerID, String p_contentID) {
        super.onCvpCompleted(p_playerID, p_contentID);
        // Records the full duration as the position, then advances the playlist, which follows the
        // setting from setLoop.
        saveVideoPosition(getDuration());
        m_playlistMgr.next();
    }
    
    @Override
    public void onCvpError(String p_playerID, PlayerError p_error, String contentID, String p_errorMsg) {
        m_uiStatus.showError(CVPUtil.getErrorMessage(p_error.getType(), p_errorMsg));
    }
    
    @Override
    public void onCvpMidrollList(String p_playerID, ArrayList<Integer> p_midrollSlots) {
        super.onCvpMidrollList(p_playerID, p_midrollSlots);
        // Midroll slots are drawn as markers on the scrubber.
        m_uiControls.setMarkers(p_midrollSlots);
    }
    
    @Override
    public void onCvpPaused(String p_playerID, String p_contentID, boolean p_paused) {
        super.onCvpPaused(p_playerID, p_contentID, p_paused);
        m_uiControls.setPlaying(!p_paused);
    }
    
    @Override
    public void onCvpPlayhead(String p_playerID, int p_playSec, int p_bufSec, int p_duration, int p_seekableRangeStart, int p_seekableRangeEnd) {
        super.onCvpPlayhead(p_playerID, p_playSec, p_bufSec, p_duration, p_seekableRangeStart, p_seekableRangeEnd);
        
        // The thumb follows the playhead unless the user is dragging or the duration is 0; buffer
        // progress always updates.
        if (!m_seeking && p_duration != 0) {
            m_uiControls.setValue(p_playSec);
        }
        
        m_uiControls.setBuffer(p_bufSec);
    }
    
    @Override
    public void onCvpPlayStarted(String p_playerID, String p_contentID) {
        super.onCvpPlayStarted(p_playerID, p_contentID);
        
        m_playStarted = true;
        
        m_uiStatus.setVisibility(GONE);
        m_uiControls.setContentType(m_video.contentType);
        m_uiControls.setVisibility(VISIBLE);
        m_uiControls.setPlaying(true);
        m_uiControls.setMaximum(m_uiPlayer.getDuration());
        // Controls go to live mode for a live load or when the player reports no positive
        // duration, such as 0.
        m_uiControls.setLiveMode(m_uiPlayer.getDuration() <= 0 || m_liveMode);
        
        // Resumes from the stored time chosen in the dialog or taken from history, but never for
        // live streams.
        if (m_video.lastViewedTime != 0 && !m_liveMode) {
            m_uiPlayer.seekTo(m_video.lastViewedTime);
        }
    }
    
    /*** EVENTS ***/
    
    @Subscribe
    public void onSimulcastStateChanged(SimulcastStateEvent p_event) {
        updateSimulcastState();
    }
    
    @Subscribe
    public void onVideoSelected(VideoPlaylistSelectionEvent p_event) {
        m_video = p_event.video;
        // Both fields are set before doLoad, which reads m_video and whose simulcast path reads
        // m_videoID through updateSimulcastState.
        m_videoID = m_video.ID;
        doLoad();
        
        // The event is re-posted to listeners added through addListener, after loading has
        // started.
        m_dispatcher.post(p_event);
    }
    
}
