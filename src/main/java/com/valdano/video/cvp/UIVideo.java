/*
 * Hosts a CvpPlayer inside this view, creates it on request and tears it down again as the view's
 * lifecycle changes, and passes player, auth and blackout events to hook methods that subclasses
 * override. The host calls configure first, then a load overload. That either starts a login or
 * creates the player. Player init then either requests an auth token or loads the media directly.
 * If the content view is not yet inflated, creation is marked pending, and onContentViewInflated
 * retries it through a timer. Static state is shared across instances: resuming one instance
 * closes the players of all the others, and only one instance at a time holds the global blackout
 * listener.
 */
package com.valdano.video.cvp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jalsator.app.ActivityLifeCycleState;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.delegates.CompletedHandler;
import com.jalsator.time.Timer;
import com.jalsator.time.events.TimerCompletedEvent;
import com.jalsator.widget.UIComponent;
import com.squareup.otto.Subscribe;
import com.valdano.android.PlayerConstants;
import com.valdano.android.PlayerError;
import com.valdano.android.analytics.AnalyticEventListener;
import com.valdano.android.commons.beans.ClosedCaptionTrack;
import com.valdano.android.commons.beans.VideoXmlBean;
import com.valdano.android.player.CvpPlayer;
import com.valdano.android.player.CvpPlayerCallback;
import com.valdano.android.regionalBlackout.BlackoutManager;
import com.valdano.tve.AuthManager;
import com.valdano.tve.AuthTokenHandler;
import com.valdano.tve.IAuthLoginHandler;
import com.valdano.video.analytics.Referrer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class UIVideo extends UIComponent implements IAuthLoginHandler, AuthTokenHandler, AnalyticEventListener, BlackoutManager.OnEnteredBlackoutRegion
{
    /**
     * Registry of live instances, used as a set (every value is null). The weak keys let an
     * instance that is no longer referenced elsewhere drop out without an explicit remove;
     * setDestroyState also removes it directly.
     */
    protected static WeakHashMap<UIVideo, Object> k_videoInstances = new WeakHashMap<UIVideo, Object>();

    protected Activity m_activity;
    protected AuthManager m_authMgr;
    protected CVPConfig m_config;
    /**
     * Volatile because the ad callbacks write it on whatever thread the player calls back on,
     * before they post to the main thread. isAdPlaying can therefore see the change before the
     * hook runs.
     */
    protected volatile boolean m_adPlaying;
    /**
     * Set false at the start of each load(id, ...) and set true once creation is allowed. The
     * no-argument load() only recreates a player while this is true.
     */
    protected boolean m_ableToLoad;
    /**
     * Set true on every createPlayer call and cleared by unloadPlayer. It stays true only when
     * creation was skipped because the content view was not inflated, which signals
     * onContentViewInflated to retry.
     */
    protected boolean m_invalidPlayer;
    protected boolean m_liveMode;
    protected boolean m_muted;
    /**
     * The ID last passed to load, which loadVideoAsset later sends to initMedia.
     */
    protected String m_videoPlaybackID;
    /**
     * Read in onCvpPlayerInit to choose between a token request and loading with a null token.
     */
    protected boolean m_videoRequiresAuth;
    /**
     * Created in init. Its completion calls createPlayer, and unloadPlayer and setDestroyState
     * reset it so that no stale retry fires.
     */
    protected Timer m_playerCreationDelay;
    protected Referrer m_referrer;
    /**
     * Null whenever no player exists. Each accessor below checks it before delegating.
     */
    protected CvpPlayer m_uiPlayer;

    // Async handling
    protected Handler m_threadHandler;

    // Event handlers
    protected IAuthLoginHandler m_authLoginHandler;
    protected CompletedHandler m_completedHandler;
    protected CvpPlayerCallback m_cvpHandler;
    /**
     * Wrapper registered with BlackoutManager. It re-posts to the main thread before calling this
     * instance's onEnteredBlackoutRegion.
     */
    protected BlackoutManager.OnEnteredBlackoutRegion m_blackoutHandler;
    /**
     * The blackout listener is set through a static method, so only one handler is registered at a
     * time. This records which instance set it, so that only that instance clears it on destroy.
     */
    private static UIVideo k_blackoutOwner;

    //region Properties
    public boolean isAdPlaying()
    {
        // Reflects the last ad start or end callback. It is also reset to false on destroy.
        return m_adPlaying;
    }

    public void setAuthLoginHandler(IAuthLoginHandler p_value)
    {
        m_authLoginHandler = p_value;
    }

    public void setCompletedHandler(CompletedHandler p_value)
    {
        m_completedHandler = p_value;
    }

    public int getDuration()
    {
        // Returns 0 when no player exists, so callers cannot tell an unloaded view from a
        // zero-length video.
        return (m_uiPlayer != null) ? m_uiPlayer.getDuration() : 0;
    }

    /**
     * Maps activity lifecycle states onto the player. Any state not listed is ignored.
     */
    public void setLifeCycleState(ActivityLifeCycleState p_value)
    {
        switch (p_value)
        {
            case DESTROYED:
                this.setDestroyState();
                break;

            case PAUSED:
                this.setPauseState();
                break;

            case RESUMED:
                // Other instances are closed before this one resumes, so that only the resumed
                // view keeps a player. load() then recreates this view's player if an earlier
                // close left it null while loading was still allowed.
                this.closeOtherActiveInstances();
                this.setResumeState();
                this.load();
                break;

            case STOPPED:
                this.setStopState();
                break;

            default:
                break;
        }
    }

    /**
     * Same mapping as the activity overload, for views hosted in a fragment.
     */
    public void setLifeCycleState(FragmentLifeCycleState p_value)
    {
        switch (p_value)
        {
            case DESTROYED:
                this.setDestroyState();
                break;

            case PAUSED:
                this.setPauseState();
                break;

            case RESUMED:
                this.closeOtherActiveInstances();
                this.setResumeState();
                this.load();
                break;

            case STOPPED:
                this.setStopState();
                break;

            default:
                break;
        }
    }

    public boolean isMuted()
    {
        return m_muted;
    }

    public void setMuted(boolean p_value)
    {
        // The player is only touched on an actual change. Because onCvpPlayerInit applies m_muted
        // again, a value set before the player exists still takes effect.
        if (p_value != m_muted)
        {

            m_muted = p_value;
            this.doMuteChange();
        }
    }

    public boolean isPlaying()
    {
        return (m_uiPlayer != null) ? m_uiPlayer.isPlaying() : false;
    }

    public int getPosition()
    {
        return (m_uiPlayer != null) ? m_uiPlayer.getCurrentPosition() : 0;
    }

    public void setPosition(int p_value)
    {
        // Has no effect when no player exists. The value goes straight to seekTo.
        if (m_uiPlayer != null)
            m_uiPlayer.seekTo(p_value);
    }

    public void setReferrer(Referrer p_value)
    {
        m_referrer = p_value;
    }
    //endregion

    //region Construction
    public UIVideo(Context p_context)
    {
        super(p_context);
    }

    public UIVideo(Context p_context, AttributeSet p_attrs)
    {
        super(p_context, p_attrs, 0);
    }

    public UIVideo(Context p_context, AttributeSet p_attrs, int p_defStyle)
    {
        super(p_context, p_attrs, p_defStyle);
    }
    //endregion

    //region Public Methods
    public void close()
    {
        // Releases the player but leaves m_ableToLoad as it is, so a later resume's load() can
        // rebuild it. closeOtherActiveInstances relies on this.
        if (m_uiPlayer != null)
            this.unloadPlayer();
    }

    public void configure(Activity p_activity)
    {
        this.configure(p_activity, null, null);
    }

    public void configure(Activity p_activity, AuthManager p_authMgr)
    {
        this.configure(p_activity, p_authMgr, null);
    }

    /**
     * Must be called before any load. createPlayer and authenticate use m_activity, and a load
     * that requires auth calls m_authMgr with no null check. Passing a null config keeps
     * configurePlayer from touching CvpPlayer's global configuration.
     */
    public void configure(Activity p_activity, AuthManager p_authMgr, CVPConfig p_config)
    {
        m_activity = p_activity;
        m_authMgr = p_authMgr;
        m_config = p_config;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void load()
    {
        // Recreates the player for the most recently loaded ID, but only when a load was permitted
        // and no player currently exists.
        if (m_ableToLoad && m_uiPlayer == null)
            this.createPlayer();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void load(String p_ID)
    {
        this.load(p_ID, false);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void load(String p_ID, boolean p_requiresAuth)
    {
        this.load(p_ID, p_requiresAuth, false);
    }

    /**
     * For example, load("x", true, false) while unauthenticated leaves m_ableToLoad false, unloads
     * any current player and starts login. onAuthLoginCompleted later calls createPlayer. p_live
     * selects the player type inside createPlayer.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void load(String p_ID, boolean p_requiresAuth, boolean p_live)
    {
        m_videoPlaybackID = p_ID;
        m_videoRequiresAuth = p_requiresAuth;
        m_liveMode = p_live;
        // Cleared before the auth check, so a resume that happens while login is pending cannot
        // create a player through load().
        m_ableToLoad = false;

        if (p_requiresAuth && !m_authMgr.isAuthenticated())
        {
            this.unloadPlayer();
            this.authenticate();
        }
        else
        {
            m_ableToLoad = true;
            this.createPlayer();
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    public void pause()
    {
        // Pauses only if the player reports that it can.
        if (m_uiPlayer != null && m_uiPlayer.canPause())
            m_uiPlayer.pause();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void play()
    {
        // Uses the player's resume, so this continues paused playback rather than starting a new
        // load.
        if (m_uiPlayer != null)
            m_uiPlayer.resume();
    }

    public void saveState()
    {
        // Delegates state saving to the player. Nothing happens without one.
        if (m_uiPlayer != null)
            m_uiPlayer.onSaveInstanceState();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void stop()
    {
        if (m_uiPlayer != null)
            m_uiPlayer.stop();
    }
    //endregion

    //region Protected Methods
    protected void authenticate()
    {
        // Passes this instance as the login handler, so the login outcome returns through the
        // onAuthLogin methods below.
        m_authMgr.login(m_activity, this);
    }

    protected void closeOtherActiveInstances()
    {
        // close() only unloads players and does not alter the registry, so iterating its keys
        // while closing is safe. Every other instance stays registered.
        for (UIVideo video : k_videoInstances.keySet())
            if (video != this)
                video.close();
    }

    @Override
    protected void init()
    {
        super.init();

        // Registers the instance for closeOtherActiveInstances.
        k_videoInstances.put(this, null);
        m_adPlaying = false;

        // Delayed player creation if needed
        m_playerCreationDelay = new Timer(250L, 1);
        // The listener receives events through Otto's @Subscribe, so the method must stay public
        // and annotated, and it must take TimerCompletedEvent.
        m_playerCreationDelay.registerListener(new Object()
        {
            @SuppressWarnings("UnusedDeclaration")
            @Subscribe
            public void onTimeCompleted(TimerCompletedEvent p_event)
            {
                // Retries the whole creation path, including the inflation check.
                UIVideo.this.createPlayer();
            }
        });

        // Create a main thread handler for the player
        // UI thread events need to be dispatched on the main thread
        m_threadHandler = new Handler(this.getContext().getMainLooper());

        // Create the blackout event handler
        m_blackoutHandler = new BlackoutManager.OnEnteredBlackoutRegion()
        {
            @Override
            public void onEnteredBlackoutRegion(final BlackoutManager.ErrorResult errorResult)
            {
                UIVideo.this.m_threadHandler.post(new Runnable()
                {
                    public void run()
                    {
                        UIVideo.this.onEnteredBlackoutRegion(errorResult);
                    }
                });
            }
        };

        // Create the CVP player event handler
        m_cvpHandler = new CvpPlayerCallback()
        {
            @Override
            public void onAudioOnly(final Boolean p_isAudio)
            {
                UIVideo.this.m_threadHandler.post(new Runnable()
                {
                    public void run()
                    {
                        UIVideo.this.onAudioOnly(p_isAudio);
                    }
                });
            }

            @Override
            public void onPlayerInit(final String p_playerID)
            {
                // This callback drives the media load. See onCvpPlayerInit.
                UIVideo.this.m_threadHandler.post(new Runnable()
                {
                    public void run()
                    {
                        UIVideo.this.onCvpPlayerInit(p_playerID);
                    }
                });
            }

            @Override
            public void onMediaInit(final String p_playerID, final String p_contentID, final VideoXmlBean p_videoBean)
            {
                UIVideo.this.m_threadHandler.post(new Runnable()
                {
                    public void run()
                    {
                        UIVideo.this.onCvpMediaInit(p_playerID, p_contentID, p_videoBean);
                    }
                });
            }

            @Override
            public void onClosedCaptionData(final String p_playerID, final List<ClosedCaptionTrack> p_tracks)
            {
                UIVideo.this.m_threadHandler.post(new Runnable()
                {
                    public void run()
                    {
                        UIVideo.this.onCvpClosedCaptionsReceived(p_playerID, p_tracks);
                    }
                });
            }

            @Override
            public void onCvpStop(final String p_playerID, final String p_contentID)
            {
                UIVideo.this.m_threadHandler.post(new Runnable()
                {
                    public void run()
                    {
                        UIVideo.this.onCvpStop(p_playerID, p_contentID);
                    }
                });
            }

            @Override
            public void onCvpPlayhead(final String p_playerID, final int p_playSec, final int p_bufferSec, final int p_duration, final int p_seekableRangeStart, final int p_seekableRangeEnd)
            {
                UIVideo.this.m_threadHandler.post(new Runnable()
                {
                    public void run()
                    {
                        UIVideo.this.onCvpPlayhead(p_playerID, p_playSec, p_bufferSec, p_duration, p_seekableRangeStart, p_seekableRangeEnd);
                    }
                });
            }

            @Override
            public void onCvpPlay(final String p_playerID, final String p_contentID)
            {
                UIVideo.this.m_threadHandler.post(new Runnable()
                {
                    public void run()
                    {
                        UIVideo.this.onCvpPlayStarted(p_playerID, p_contentID);
                    }
                });
            }

            @Override
            public void onCvpPaused(final String p_playerID, final String p_contentID, final boolean p_paused)
            {
                UIVideo.this.m_threadHandler.post(new Runnable()
                {
                    public void run()
                    {
                        UIVideo.this.onCvpPaused(p_playerID, p_contentID, p_paused);
                    }
                });
            }

            @Override
            public void onCvpMidrollList(final String p_playerID, final ArrayList<Integer> p_midrolls)
            {
                UIVideo.this.m_threadHandler.post(new Runnable()
                {
                    public void run()
                    {
                        UIVideo.this.onCvpMidrollList(p_playerID, p_midrolls);
                    }
                });
            }

            @Override
            public void onCvpError(final String p_playerID, final PlayerError p_error, final String p_contentID, final String p_errorMsg)
            {
                UIVideo.this.m_threadHandler.post(new Runnable()
                {
                    public void run()
                    {
                        UIVideo.this.onCvpError(p_playerID, p_error, p_contentID, p_errorMsg);
                    }
                });
            }

            @Override
            public void onCvpCompleted(final String p_playerID, final String p_contentID)
            {
                UIVideo.this.m_threadHandler.post(new Runnable()
                {
                    public void run()
                    {
                        UIVideo.this.onCvpCompleted(p_playerID, p_contentID);
                    }
                });
            }

            @Override
            public void onCvpBuffering(final String p_playerID, final String p_contentID, final int p_bufferingState)
            {
                UIVideo.this.m_threadHandler.post(new Runnable()
                {
                    public void run()
                    {
                        UIVideo.this.onCvpBuffering(p_playerID, p_contentID, p_bufferingState);
                    }
                });
            }

            @Override
            public void onCvpBegin(final String p_playerID, final String p_contentID)
            {
                UIVideo.this.m_threadHandler.post(new Runnable()
                {
                    public void run()
                    {
                        UIVideo.this.onCvpBegin(p_playerID, p_contentID);
                    }
                });
            }

            @Override
            public void onCvpAdStarted(final String p_playerID)
            {
                // Written before posting, so the flag is set even before the posted hook runs.
                UIVideo.this.m_adPlaying = true;
                UIVideo.this.m_threadHandler.post(new Runnable()
                {
                    public void run()
                    {
                        UIVideo.this.onCvpAdStarted(p_playerID);
                    }
                });
            }

            @Override
            public void onCvpAdPlayhead(final String p_playerID, final double p_val1, final double p_val2, final double p_val3, final String p_val4)
            {
                UIVideo.this.m_threadHandler.post(new Runnable()
                {
                    public void run()
                    {
                        UIVideo.this.onCvpAdPlayhead(p_playerID, p_val1, p_val2, p_val3, p_val4);
                    }
                });
            }

            @Override
            public void onCvpAdEnded(final String p_playerID)
            {
                // Cleared before posting, matching onCvpAdStarted.
                UIVideo.this.m_adPlaying = false;
                UIVideo.this.m_threadHandler.post(new Runnable()
                {
                    public void run()
                    {
                        UIVideo.this.onCvpAdEnded(p_playerID);
                    }
                });
            }
        };
    }

    protected void getAuthToken()
    {
        // Without an AuthManager no token is requested, so onAuthTokenRequestSucceeded never calls
        // loadVideoAsset.
        if (m_authMgr != null)
            m_authMgr.getAuthToken(this);
    }

    protected void configurePlayer()
    {
        // Sets CvpPlayer's static app configuration, which the next create call sees. It is
        // skipped when no config was given.
        if (m_config != null)
            CvpPlayer.setAppConfiguration(new CVPConfigAdapter(m_config, this.getContext().getApplicationContext()), m_config.config);
    }

    protected void createPlayer()
    {
        // Invalidate the player
        m_invalidPlayer = true;

        // m_contentViewInflated comes from UIComponent. When it is false, m_invalidPlayer stays
        // true and creation waits for onContentViewInflated.
        if (m_contentViewInflated)
        {
            m_ableToLoad = true;

            // Destroy the player
            this.unloadPlayer();

            // Configure the player
            this.configurePlayer();

            // Create player
            m_uiPlayer = CvpPlayer.create(m_liveMode ? PlayerConstants.PlayerType.PRIMETIME : PlayerConstants.PlayerType.NEXSTREAM, m_activity, this.getVideoBase());

            // Initialize player
            m_uiPlayer.setAnalyticEventListener(this);
            // m_cvpHandler is the wrapper that re-posts callbacks, not this instance. Analytics
            // events come straight to onAnalyticEvent.
            m_uiPlayer.setPlayerListener(m_cvpHandler);
            // Initialization triggers onPlayerInit, which leads to onCvpPlayerInit and then the
            // media load.
            m_uiPlayer.initPlayer();

            // Setup blackout support
            BlackoutManager.setOnEnteredBlackoutRegionListener(m_blackoutHandler);
            // The most recently created player's view takes over the global blackout listener from
            // any earlier owner.
            k_blackoutOwner = this;
        }
    }

    protected void doMuteChange()
    {
        if (m_uiPlayer != null)
        {
            // Does nothing without a player. onCvpPlayerInit calls this again to apply the stored
            // state.
            if (m_muted)
                m_uiPlayer.muteVideo();
            else
                m_uiPlayer.unmuteVideo();
        }
    }

    protected FrameLayout getVideoBase()
    {
        // Where the player is attached. Subclasses can override it to host the player in a child
        // layout.
        return this;
    }

    protected HashMap<String, String> getVideoAssetParams()
    {
        HashMap<String, String> params = new HashMap<String, String>();
        // Adds mvpdId only when an AuthManager exists and reports authentication. Otherwise an
        // empty map is sent.
        if (m_authMgr != null && m_authMgr.isAuthenticated())
        {
            String mvpd = m_authMgr.getSelectedProvider().getMVPD();
            params.put("mvpdId", mvpd);
        }

        return params;
    }

    protected void loadVideoAsset(String p_token)
    {
        // p_token is null for videos that need no auth. m_uiPlayer must already exist, which holds
        // when this is reached through onCvpPlayerInit or a token callback.
        m_uiPlayer.initMedia(m_videoPlaybackID, p_token, this.getVideoAssetParams());
    }

    protected void setDestroyState()
    {
        // Unregisters the instance, cancels any pending delayed creation and releases the blackout
        // listener if this instance holds it. The player then gets onStop followed by onDestroy.
        m_adPlaying = false;

        k_videoInstances.remove(this);
        m_playerCreationDelay.reset();
        // Checking ownership keeps the destruction of one instance from removing a listener that a
        // newer instance registered.
        if (k_blackoutOwner == this)
        {
            BlackoutManager.setOnEnteredBlackoutRegionListener(null);
            k_blackoutOwner = null;
        }

        if (m_uiPlayer != null)
        {
            m_uiPlayer.onStop();
            m_uiPlayer.onDestroy();
            m_uiPlayer = null;
        }
    }

    protected void setPauseState()
    {
        if (m_uiPlayer != null)
            m_uiPlayer.onPause();
    }

    protected void setResumeState()
    {
        if (m_uiPlayer != null)
        {
            // The player receives its lifecycle resume first, and then playback is resumed.
            m_uiPlayer.onResume();

            try
            {
                // Any exception from resume() is caught and dropped, so the lifecycle handling
                // continues.
                m_uiPlayer.resume();
            }
            catch (Exception p_exception)
            {
                // Deliberately empty
            }
        }
    }

    protected void setStopState()
    {
        // Forwards to the player's onStop but keeps the player. Only destroy or unload releases
        // it.
        if (m_uiPlayer != null)
            m_uiPlayer.onStop();
    }

    protected void unloadPlayer()
    {
        if (m_uiPlayer != null)
        {
            // close is called before onDestroy. Nulling the field afterwards makes the accessors
            // and load() treat the view as unloaded.
            m_uiPlayer.close();
            m_uiPlayer.onDestroy();
            m_uiPlayer = null;
        }

        m_invalidPlayer = false;
        // Cancels a pending delayed creation, so a retry cannot rebuild a player that was just
        // released.
        m_playerCreationDelay.reset();
    }
    //endregion

    //region Event Methods
    public void onAudioOnly(boolean p_isAudio)
    {

    }

    /**
     * Receives analytics directly from the player, on the player's calling thread, because this
     * listener is not wrapped. It does nothing by default.
     */
    @Override
    public void onAnalyticEvent(String p_analyticName, String p_analyticType, Map<String, String> p_analyticData)
    {

    }

    /**
     * Each login callback is forwarded to the external handler when one is set.
     */
    @Override
    public void onAuthLoginCancelled()
    {
        if (m_authLoginHandler != null)
            m_authLoginHandler.onAuthLoginCancelled();
    }

    /**
     * After forwarding, this rebuilds the player. Its init then requests a token, because
     * m_videoRequiresAuth is true for this path.
     */
    @Override
    public void onAuthLoginCompleted()
    {
        if (m_authLoginHandler != null)
            m_authLoginHandler.onAuthLoginCompleted();

        // Update player
        this.createPlayer();
    }

    @Override
    public void onAuthLoginSucceeded()
    {
        if (m_authLoginHandler != null)
            m_authLoginHandler.onAuthLoginSucceeded();
    }

    @Override
    public void onAuthLoginStarted()
    {
        if (m_authLoginHandler != null)
            m_authLoginHandler.onAuthLoginStarted();
    }

    /**
     * A failed token request is ignored here, so the media is not loaded unless a subclass reacts.
     */
    @Override
    public void onAuthTokenRequestFailed(String p_errorCode, String p_errorDescription)
    {

    }

    /**
     * Passes the token on to initMedia through loadVideoAsset.
     */
    @Override
    public void onAuthTokenRequestSucceeded(String p_token)
    {
        this.loadVideoAsset(p_token);
    }

    @Override
    protected void onContentViewInflated()
    {
        // Starts the delayed retry only when an earlier createPlayer call was skipped because the
        // view was not inflated.
        if (m_invalidPlayer)
            m_playerCreationDelay.start();
    }

    /**
     * Runs on the main thread after the player initializes. Mute is applied here because setMuted
     * may have been called before the player existed.
     */
    public void onCvpPlayerInit(String playerID)
    {
        // Handle the mute state
        this.doMuteChange();

        if (m_videoRequiresAuth)
            this.getAuthToken();
        else
            this.loadVideoAsset(null);
    }

    /**
     * The empty hooks from here down receive the posted player callbacks on the main thread and do
     * nothing unless a subclass overrides them.
     */
    public void onCvpAdEnded(String p_playerID)
    {

    }

    public void onCvpAdPlayhead(String p_playerID, double p_val1, double p_val2, double p_val3, String p_val4)
    {

    }

    public void onCvpAdStarted(String p_playerID)
    {

    }

    public void onCvpBegin(String p_playerID, String p_contentID)
    {

    }

    public void onCvpBuffering(String p_playerID, String p_contentID, int p_bufferingState)
    {

    }

    public void onCvpClosedCaptionsReceived(String p_playerID, List<ClosedCaptionTrack> p_tracks)
    {

    }

    public void onCvpCompleted(String p_playerID, String p_contentID)
    {
        // Notifies the completed handler, if one is set, when the player reports completion.
        if (m_completedHandler != null)
            m_completedHandler.onCompleted();
    }

    public void onCvpError(String p_playerID, PlayerError p_errorType, String p_contentID, String p_errorMsg)
    {

    }

    public void onCvpMidrollList(String p_playerID, ArrayList<Integer> p_midrollSlots)
    {

    }

    public void onCvpPaused(String p_playerID, String p_contentID, boolean p_paused)
    {

    }

    public void onCvpPlayStarted(String p_playerID, String p_contentID)
    {

    }

    public void onCvpPlayhead(String p_playerID, int p_playSec, int p_bufSec, int p_duration, int p_seekableRangeStart, int p_seekableRangeEnd)
    {

    }

    public void onCvpStop(String p_playerID, String p_contentID)
    {

    }

    public void onCvpMediaInit(String p_playerID, String p_contentID, VideoXmlBean p_videoBean)
    {

    }

    /**
     * Reached through m_blackoutHandler's post, so it runs on the main thread. It does nothing by
     * default.
     */
    @Override
    public void onEnteredBlackoutRegion(BlackoutManager.ErrorResult p_error)
    {

    }
    //endregion
}
