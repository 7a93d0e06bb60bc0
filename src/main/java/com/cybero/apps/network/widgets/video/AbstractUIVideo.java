/*
 * Extends the ExoPlayer-based UIVideo view with server-side ad tracking, bitrate range limits, a
 * saved caption preference and a timer for active playback. load() first builds a media resource
 * through the factory. When ads apply, it then initializes the ad manager from that resource's
 * URL. Only after that does it hand the video to the base class, publish bitrate ranges and draw
 * ad markers. Playback positions go to the ad manager in whole seconds, and its state changes
 * drive setAdState, which either opens every bitrate during an ad or restores the preferred range.
 * init() creates the managers, preferences and disposable that every other method dereferences.
 */
package com.cybero.apps.network.widgets.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.cybero.apps.network.AppData;
import com.cybero.apps.network.R;
import com.cybero.apps.network.ads.AdEventTranslator;
import com.cybero.apps.network.ads.AdUtil;
import com.cybero.apps.network.widgets.video.loadstate.UIVideoLoadState;
import com.cybero.apps.network.widgets.video.overlays.UIVideoOverlay;
import com.cybero.videos.constants.VideoType;
import com.cybero.videos.data.Video;
import com.cybero.videos.data.VideoBitrateRange;
import com.cybero.videos.events.VideoBitrateRangesChangedEvent;
import com.cybero.videos.player.loaders.MediaLoader;
import com.cybero.videos.player.resource.MediaAdContext;
import com.cybero.videos.player.resource.MediaResource;
import com.cybero.videos.player.resource.MediaResourceFactory;
import com.cybero.videos.player.resource.MediaResourceFactoryBuilder;
import com.cybero.videos.utils.VideoBitrateRangeUtil;
import com.cybero.videos.utils.VideoUtil;
import com.jalsator.ads.common.data.ClickThrough;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.dependencies.adobe.pass.common.exceptions.GetTokenException;
import com.jalsator.dependencies.auditude.ssai.tracking.ads.constants.AuditudeAdManifestFetchMode;
import com.jalsator.dependencies.auditude.ssai.tracking.ads.events.AdStateChangedEvent;
import com.jalsator.dependencies.auditude.ssai.tracking.ads.managers.AuditudeAdManager;
import com.jalsator.dependencies.auditude.ssai.tracking.ads.utils.AdManifestUtil;
import com.jalsator.dependencies.google.exoplayer.UIVideo;
import com.jalsator.dependencies.google.exoplayer.utils.ExoPlayerDefaults;
import com.jalsator.intents.URLIntentFactory;
import com.jalsator.ioc.Injection;
import com.jalsator.layout.ScaleMode;
import com.jalsator.media.players.analytics.MediaTrackManager;
import com.jalsator.media.players.constants.PlaybackState;
import com.jalsator.media.players.events.MediaResourcePreparedEvent;
import com.jalsator.media.players.preferences.VideoPreferences;
import com.jalsator.net.LoadState;
import com.jalsator.net.PingManager;
import com.jalsator.rx.NestedDisposable;
import com.jalsator.screen.ScreenUtil;
import com.jalsator.screen.orientation.ScreenOrientationChangedEvent;
import com.jalsator.screen.orientation.ScreenOrientationManager;
import com.jalsator.time.StopWatch;
import com.jalsator.utils.ConnectivityUtil;
import com.valdano.dependencies.google.exoplayer.trackselection.TrackSelector;
import com.valdano.video.manifest.utils.MediaManifestUtil;
import com.pelmera.psm.Psm;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public class AbstractUIVideo extends UIVideo
{
    @Inject
    protected AppData m_appData;
    /**
     * Republishes ad manager events on the view's dispatcher; built in init from m_adMgr.
     */
    protected AdEventTranslator m_adEventMgr;
    /**
     * Tracks ad positions against the manifest; setPosition feeds it the playback time in seconds
     * and isAdPlaying queries it.
     */
    protected AuditudeAdManager m_adMgr;
    /**
     * Gate for updateBitrates: while false, neither preference changes nor leaving an ad touch the
     * track selector limits. This class never assigns it, so it keeps the false default unless a
     * subclass sets it.
     */
    protected boolean m_bitrateControlEnabled;
    /**
     * Ranges offered for the current media; replaced through setAdvailableBitrates and emptied by
     * close.
     */
    protected ArrayList<VideoBitrateRange> m_bitrateRanges;
    /**
     * Passed into every MediaAdContext; this class never changes it.
     */
    protected boolean m_continuousPlay;
    @Inject
    protected OkHttpClient m_httpClient;
    @Inject
    protected MediaLoader m_mediaLoader;
    /**
     * Resource resolved by the latest load(); it is null from the start of load until the factory
     * emits, so isLive falls back to the base check during that gap.
     */
    protected MediaResource m_mediaRequest;
    @Inject
    protected MediaResourceFactoryBuilder m_mediaResourceFactoryBuilder;
    protected MediaTrackManager<Video> m_mediaTrackMgr;
    /**
     * Set once the start-offset seek has been issued, so setPlayStarted seeks at most once per
     * load; close clears it.
     */
    protected boolean m_offsetRequested;
    @Inject
    protected ScreenOrientationManager m_orientationMgr;
    protected PingManager m_pingMgr;
    /**
     * Persists the caption flag and the maximum bitrate; isCaptionsEnabled, updateBitrates and
     * init read it.
     */
    protected VideoPreferences m_preferences;
    /**
     * Holds the subscription of the load in flight so that a new load or close can cancel it.
     */
    protected NestedDisposable m_requestDisposable;
    protected MediaResourceFactory m_requestFactory;
    /**
     * Started on PLAYING and reset on each other state listed in setPlaybackState.
     */
    protected StopWatch m_timeActiveWatch;
    @Inject
    protected TrackingManager m_trackingMgr;
    protected UIVideoLoadState m_uiLoadState;
    /**
     * Shows ad markers and forwards ad click-throughs and toggles back to this view.
     */
    protected UIVideoOverlay m_uiOverlay;


    // ********************************************************************************
    // CONSTRUCTOR
    // ********************************************************************************

    public AbstractUIVideo(Context context)
    {
        super(context, null, 0);
    }

    public AbstractUIVideo(Context context, AttributeSet attrs)
    {
        super(context, attrs, 0);
    }

    public AbstractUIVideo(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }


    // ********************************************************************************
    // GETTERS AND SETTERS
    // ********************************************************************************


    @Override
    public boolean isAdPlaying()
    {
        // For live media the player position is relative, so the stream start time is added to
        // make it absolute. The ad manager is asked in whole seconds, e.g. a position of 95500 ms
        // checks second 95.
        long position;

        if (isLive())
        {
            position = getStartTime() + getCurrentPosition();
        }
        else
        {
            position = getCurrentPosition();
        }

        return m_adMgr.isWithinAd(position / 1000);
    }

    public ArrayList<VideoBitrateRange> getBitrateRanges()
    {
        return m_bitrateRanges;
    }

    /**
     * Only the maximum is persisted; updateBitrates then picks the range in m_bitrateRanges that
     * matches it.
     */
    public void setBitrateRange(int min, int max)
    {
        m_preferences.setBitrateMax(max);
        updateBitrates();
    }

    @Override
    public boolean hasCaptions()
    {
        return m_captionsAvailable;
    }

    @Override
    public boolean isCaptionsEnabled()
    {
        return m_preferences.isClosedCaptionsEnabled();
    }

    @Override
    public void setCaptionsEnabled(boolean enabled)
    {
        // Writes the preference and updates the base class only on a real change, so repeating the
        // same value does nothing.
        if (enabled != m_preferences.isClosedCaptionsEnabled())
        {
            m_preferences.setClosedCaptionsEnabled(enabled);
            super.setCaptionsEnabled(enabled);
        }
    }


    @Override
    public boolean isLive()
    {
        // A resource typed STREAM counts as live even if the base class says otherwise; before any
        // resource resolves, only the base check applies.
        return (m_mediaRequest != null && m_mediaRequest.getData().getType() == VideoType.STREAM) || super.isLive();
    }

    public long getTimeActive()
    {
        // setPlaybackState resets the watch on pause, end, preparing, idle and suspend, so the
        // value covers only the current stretch of playback.
        return m_timeActiveWatch.getTime();
    }





    // ********************************************************************************
    // PUBLIC API
    // ********************************************************************************

    @Override
    public void close()
    {
        // Clearing goes through setAvailableBitrates so listeners receive an empty-range event; it
        // is skipped when the list is already empty.
        if (m_bitrateRanges.size() > 0)
        {
            setAvailableBitrates(new ArrayList<>());
        }

        m_offsetRequested = false;
        // Ad state and any pending load are dropped before the base close, so a late factory
        // emission cannot call super.load on a closed player.
        m_adMgr.reset();
        m_requestDisposable.dispose();

        super.close();
    }

    public void load(Video video, boolean allowAds)
    {
        // Tracking gets the new video at once, and m_mediaRequest is cleared so readers such as
        // isLive do not see the previous resource while the new one resolves.
        m_mediaTrackMgr.setData(video);
        m_mediaRequest = null;

        // Disposing first cancels any earlier load still in flight, so only the newest call
        // reaches super.load. Errors from resource creation or ad initialization go to
        // onMediaFailed.
        m_requestDisposable.dispose();
        m_requestDisposable.setDisposable
                (
                        m_requestFactory.setAdContext
                                (
                                        new MediaAdContext
                                                (
                                                        m_appData.getAds().auditude,
                                                        m_continuousPlay,
                                                        allowAds,
                                                        Psm.INSTANCE.getUspString(),
                                                        // zeroed ID unless the USP flag is off and a user ID is set
                                                        !Psm.INSTANCE.getUspBoolean() && m_appData.getAds().userID != null
                                                                ? m_appData.getAds().userID
                                                                : "00000000-0000-0000-0000-000000000000"
                                                )
                                )
                                .create(video)
                                .doOnNext(resource -> this.m_mediaRequest = resource)
                                .flatMap
                                        (
                                                (resource ->
                                                {
                                                    // Ads are initialized only when this call allows
                                                    // them, the ad config is enabled, and the video has
                                                    // a non-empty stream target. The manifest fetch mode
                                                    // follows whether the resolved resource is live.
                                                    boolean isEnabled = allowAds && m_appData.getAds().auditude.getEnabled();
                                                    if (isEnabled && !TextUtils.isEmpty(AdUtil.getStreamTarget(video, m_appData.getAds().auditude.getStream())))
                                                    {
                                                        return m_adMgr.init(resource.getUrl(), VideoUtil.isLive(resource.getData()) ? AuditudeAdManifestFetchMode.LIVE : AuditudeAdManifestFetchMode.VOD);
                                                    }
                                                    else
                                                    {
                                                        // No ad stream: emit a placeholder so loading continues.
                                                        return Observable.just(true);
                                                    }
                                                })
                                        )
                                        .subscribe((ignored ->
                                        {
                                            // Runs only after ad initialization or the placeholder
                                            // has emitted, so the manifest is in place for the
                                            // markers below. Bitrate ranges come from the
                                            // configured quality levels matched against the
                                            // bitrates the resource offers.
                                            super.load(video);

                                            setAvailableBitrates(VideoBitrateRangeUtil.getRangesForValues(m_appData.getVideo().quality, m_mediaRequest.getBitrates()));
                                            m_uiOverlay.setMarkers(MediaManifestUtil.getAdPositions(m_adMgr.getManifest()));

                                        }), this::onMediaFailed)
        );
    }


    // ********************************************************************************
    // INTERNAL METHODS
    // ********************************************************************************

    @Override
    protected void checkCaptions()
    {
        // m_mediaRequest is read only once the player is ready; captions count as available when
        // the loaded media lists at least one.
        if (!m_ready) return;

        setCaptionsAvailable(m_mediaRequest.getMedia().captions.size() > 0);
    }

    @Override
    protected void createTrackSelector()
    {
        m_trackSelector = new TrackSelector(ExoPlayerDefaults.TRACK_SELECTOR_ADAPTIVE);
    }

    @Override
    protected void doLoad()
    {
        // Loads the resource chosen by load(). Success is announced as a
        // MediaResourcePreparedEvent for the base resource, and failure goes to onMediaLoadFailed.
        m_mediaLoader
                .load(m_mediaRequest)
                .subscribe(result -> m_dispatcher.post(new MediaResourcePreparedEvent<>(m_resource)), this::onMediaLoadFailed);
    }

    @Override
    protected void init()
    {
        // The base init runs first, then injection fills the @Inject fields. Every step after this
        // depends on them, e.g. m_httpClient for the ad and ping managers.
        super.init();

        Context context = getContext();
        Injection.inject(context, this);

        m_adMgr = new AuditudeAdManager(m_httpClient);
        // Ad state changes feed setAdState through onAdStateChanged.
        m_adMgr.on(AdStateChangedEvent.class, this).subscribe(this::onAdStateChanged);
        m_adEventMgr = new AdEventTranslator(m_adMgr, m_dispatcher);

        m_bitrateRanges = new ArrayList<>();
        m_mediaTrackMgr = new MediaTrackManager<Video>().setTrackHandler(m_trackingMgr).observe(this);
        m_pingMgr = new PingManager(m_httpClient);
        m_preferences = new VideoPreferences(context);
        m_requestDisposable = new NestedDisposable();
        // Sets a default ad context from the config here; each load() call replaces it with one
        // that carries that call's allowAds flag.
        m_requestFactory = m_mediaResourceFactoryBuilder
                .build()
                .setAdContext
                        (
                                new MediaAdContext
                                        (
                                                m_appData.getAds().auditude,
                                                m_continuousPlay,
                                                m_appData.getAds().auditude.getEnabled(),
                                                Psm.INSTANCE.getUspString(),
                                                m_appData.getAds().userID

                                        )
                        );

        m_timeActiveWatch = new StopWatch();
        m_uiLoadState = new UIVideoLoadState(context);
        m_uiOverlay = new UIVideoOverlay(context);
        m_uiOverlay.setAdClickThroughConsumer(this::onAdClicked);
        m_uiOverlay.setPlayer(this);
        m_uiOverlay.setScreenOrientationManager(m_orientationMgr);

        // Orientation changes recompute ad markers; onPause drops this listener and onResume
        // subscribes it again.
        m_orientationMgr.on(ScreenOrientationChangedEvent.class, this).subscribe(it -> updateAdMarkers());
        // Toggling the overlay re-applies the ad state for the current position.
        m_uiOverlay.setToggledConsumer(it -> setAdState(isAdPlaying()));

        // Calls the base setter directly, because the override does nothing when the value equals
        // the stored preference, which here it always does.
        super.setCaptionsEnabled(m_preferences.isClosedCaptionsEnabled());
        setMediaLoader(m_mediaLoader);
        setScaleMode(ScaleMode.UNIFORM);
    }

    protected void updateAdMarkers()
    {
        m_uiOverlay.setMarkers(MediaManifestUtil.getAdPositions(m_adMgr.getManifest()));
    }

    protected void setAdState(boolean withinAd)
    {
        // During an ad, captions are cleared and the selector is opened to all bitrates. The
        // surface is also shown even if an audio-only range had hidden it. Leaving an ad restores
        // the preferred range through updateBitrates.
        if (withinAd)
        {
            m_uiCaptions.clear();

            if (m_trackSelector != null) m_trackSelector.setBitrateRange(0, Integer.MAX_VALUE);

            m_uiSurfaceView.setVisibility(VISIBLE);
        }
        else
        {
            updateBitrates();
        }
    }

    protected void setAvailableBitrates(ArrayList<VideoBitrateRange> ranges)
    {
        // Listeners learn of the new list before the selector limits are recomputed from it.
        m_bitrateRanges = ranges;
        m_dispatcher.post(new VideoBitrateRangesChangedEvent(ranges));
        updateBitrates();
    }

    @Override
    protected void setPlaybackState(PlaybackState state)
    {
        super.setPlaybackState(state);
        // Any state not listed leaves the watch untouched.
        switch (state)
        {
            case PLAYING:
                m_timeActiveWatch.start();
                break;
            case ENDED:
            case PAUSED:
            case PREPARING:
            case IDLE:
            case SUSPENDED:
                m_timeActiveWatch.reset();
                break;
        }
    }

    @Override
    protected boolean setPlayStarted()
    {
        // Handles a start offset in two passes. The first call with a positive offset maps the
        // offset through the ad positions, seeks there and returns false. Later calls report that
        // play has started once m_position reaches the offset, e.g. a resolved seek target of
        // 90000 for an offset of 60000 passes 90000 >= 60000. An offset of 0 starts play at once.
        long offset = m_mediaRequest.getOffset();
        m_playStarted = false;

        if (offset > 0 && !m_offsetRequested)
        {
            m_offsetRequested = true;
            m_position = (int) AdManifestUtil.resolveTime(MediaManifestUtil.getAdPositions(m_adMgr.getManifest()), offset, false);

            if (m_mediaRequest.getOffset() > 0)
            {
                m_player.seekTo(m_position);
            }
        }
        else if (offset == 0 || (m_offsetRequested && m_position >= offset))
        {
            m_playStarted = true;
            return super.setPlayStarted();
        }

        return false;
    }

    @Override
    protected void setPosition(int position)
    {
        super.setPosition(position);

        // Live positions are made absolute with the start time, as in isAdPlaying, then passed in
        // seconds. The resulting ad state changes reach setAdState through onAdStateChanged.
        long time = isLive() ? getStartTime() + getCurrentPosition() : position;

        m_adMgr.update(time / 1000);
    }

    protected void updateBitrates()
    {
        if (!m_bitrateControlEnabled) return;

        // Picks the range whose maximum matches the stored preference. When none matches or an ad
        // is playing, all bitrates are allowed and the surface is shown.
        VideoBitrateRange range = VideoBitrateRangeUtil.getRangeForMax(m_bitrateRanges, m_preferences.getBitrateMax());

        if (m_trackSelector != null)
        {
            if (range == null || isAdPlaying())
            {
                m_uiSurfaceView.setVisibility(VISIBLE);
                m_trackSelector.setBitrateRange(0, Integer.MAX_VALUE);
            }
            else
            {
                // audio-only ranges hide the video surface
                m_uiSurfaceView.setVisibility(range.getLabel().toLowerCase().contains("audio") ? INVISIBLE : VISIBLE);
                m_trackSelector.setBitrateRange(range.getMin(), range.getMax());
            }
        }
    }


    // ********************************************************************************
    // HANDLERS
    // ********************************************************************************

    protected void onAdClicked(ClickThrough clickThrough)
    {
        // The click-through URL opens whether the tracking ping succeeds or fails, so a ping error
        // does not keep the user from the link.
        m_pingMgr.ping(clickThrough.getTracking()).subscribe(
                (result) -> URLIntentFactory.createAndStart(getContext(), clickThrough.getUrl()),
                (error) -> URLIntentFactory.createAndStart(getContext(), clickThrough.getUrl())
        );
    }

    protected void onAdStateChanged(AdStateChangedEvent event)
    {
        setAdState(event.getWithinAd());
    }

    @Override
    protected void onMediaFailed(Throwable throwable)
    {
        super.onMediaFailed(throwable);

        // Shows the load-state view with the token error's own message, or with a load or
        // connection message chosen by current connectivity.
        addView(m_uiLoadState);

        if (throwable instanceof GetTokenException)
        {
            m_uiLoadState.setText(throwable.getMessage());
        }
        else
        {
            m_uiLoadState.setText(ConnectivityUtil.isConnected(getContext()) ? R.string.video_error_load : R.string.common_error_connection);
        }

        m_uiLoadState.setState(LoadState.FAILED);
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // Stops marker updates while paused and lets the screen turn off. Non-live media is
        // backgrounded here; live media is backgrounded only in onStop.
        m_orientationMgr.off(ScreenOrientationChangedEvent.class, this);

        ScreenUtil.keepOn(m_appData.getActivity(), false);

        if (!isLive())
        {
            setBackgrounded();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Unsubscribing first keeps a single listener even though init already subscribed and
        // resume can repeat.
        m_orientationMgr.off(ScreenOrientationChangedEvent.class, this);
        m_orientationMgr.on(ScreenOrientationChangedEvent.class, this).subscribe(it -> updateAdMarkers());

        ScreenUtil.keepOn(m_appData.getActivity(), true);

        // Re-applies the ad state for the current position, giving either the full range or the
        // preferred one.
        setAdState(isAdPlaying());
    }

    @Override
    protected void onStop()
    {
        if (isLive())
        {
            setBackgrounded();
        }
    }
}
