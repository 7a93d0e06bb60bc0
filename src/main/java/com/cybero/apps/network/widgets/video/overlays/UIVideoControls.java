/*
 * Drives a video player's control bar: play/pause, scrubber, elapsed and total time, captions,
 * quality, share, fullscreen and an ad banner. setPlayer subscribes handlers to player events, and
 * those handlers feed setPosition, setDuration and setContentState. setContentState switches the
 * bar between content mode and ad mode, which is recorded in m_adPlaying. Content time is kept in
 * milliseconds, since drawContentTime divides it by 1000, while ad time is drawn straight from
 * AdProgressChangedEvent. The scrubber updates the shown time during a drag and seeks only on
 * release, and onResume/onStop attach and detach the orientation manager subscription.
 */
package com.cybero.apps.network.widgets.video.overlays;

import android.content.Context;
import android.content.res.Configuration;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.widgets.video.AbstractUIVideo;
import com.cybero.apps.network.widgets.video.quality.UIVideoQualityDialog;
import com.cybero.videos.data.VideoBitrateRange;
import com.cybero.videos.events.VideoBitrateRangesChangedEvent;
import com.jalsator.ads.common.data.ClickThrough;
import com.jalsator.ads.common.events.AdBreakEndedEvent;
import com.jalsator.ads.common.events.AdBreakStartedEvent;
import com.jalsator.ads.common.events.AdProgressChangedEvent;
import com.jalsator.ads.common.events.AdStartedEvent;
import com.jalsator.data.Range;
import com.jalsator.media.players.events.BufferProgressChangedEvent;
import com.jalsator.media.players.events.CaptionsAvailabilityChangedEvent;
import com.jalsator.media.players.events.DurationChangedEvent;
import com.jalsator.media.players.events.MediaPreparedEvent;
import com.jalsator.media.players.events.MediaRequestedEvent;
import com.jalsator.media.players.events.PlayStartedEvent;
import com.jalsator.media.players.events.PlaybackStateChangedEvent;
import com.jalsator.media.players.events.PositionChangedEvent;
import com.jalsator.media.players.player.IUIVideo;
import com.jalsator.screen.orientation.ScreenOrientation;
import com.jalsator.screen.orientation.ScreenOrientationChangedEvent;
import com.jalsator.screen.orientation.ScreenOrientationManager;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

public class UIVideoControls extends UIComponent
{
    /**
     * Decides whether the ad banner's action button may appear; it is read only in onAdStarted, so
     * a change applies from the next ad start.
     */
    protected boolean m_adActionVisible;
    /**
     * Click-through of the current ad, captured in onAdStarted; it may be null.
     */
    protected ClickThrough m_adClickThrough;
    /**
     * Only setContentState updates this; while it is true, setPosition and setDuration store
     * values without drawing them.
     */
    protected boolean m_adPlaying;

    protected int m_duration;

    protected UIAdBanner m_uiAdBanner;
    protected View m_uiCCToggle;
    protected View m_uiFullscreenToggle;
    protected View m_uiFunctions;
    protected View m_uiPlayToggle;
    protected View m_uiQualityBtn;
    protected UIVideoScrubber m_uiScrubber;
    protected View m_uiShareBtn;
    protected TextView m_uiTimeTxt;

    protected IUIVideo m_player;
    /**
     * Always kept between 0 and the scrubber's max by setPosition.
     */
    protected int m_position;
    protected ScreenOrientationManager m_screenOrientationMgr;
    /**
     * Mirrors whether this view is currently subscribed to m_screenOrientationMgr.
     */
    protected boolean m_screenOrientationMgrEnabled;
    /**
     * True during a scrubber drag; playhead and prepared events are ignored meanwhile.
     */
    protected boolean m_seeking;
    protected boolean m_started;

    public UIVideoControls(Context context)
    {
        super(context);
    }

    public UIVideoControls(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public UIVideoControls(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces the listener set in init. m_adClickThrough is read when the button is pressed, so
     * the consumer gets the click-through of whichever ad is current then.
     */
    public void setAdClickThroughConsumer(Consumer<ClickThrough> consumer)
    {
        m_uiAdBanner.setAction(() -> consumer.accept(m_adClickThrough));
    }

    /**
     * The visibility of the current ad's button is not changed; the flag applies from the next
     * onAdStarted.
     */
    public void setAdActionVisible(boolean visible)
    {
        m_adActionVisible = visible;
    }

    public void setMarkers(ArrayList<Range<Integer>> markers)
    {
        m_uiScrubber.setMarkers(markers);
    }

    /**
     * Detaches from the previous player first, and a null player only clears subscriptions. After
     * subscribing, quality visibility and caption selection are synced at once, so the controls
     * match the player without waiting for an event.
     */
    public void setPlayer(IUIVideo player)
    {
        if (m_player != null)
        {
            m_player.off(this);
        }

        m_player = player;
        if (m_player != null)
        {
            m_player.on(AdBreakEndedEvent.class, this).subscribe(this::onAdBreakEnded);
            m_player.on(AdBreakStartedEvent.class, this).subscribe(this::onAdBreakStarted);
            m_player.on(AdProgressChangedEvent.class, this).subscribe(this::onAdProgressChanged);
            m_player.on(AdStartedEvent.class, this).subscribe(this::onAdStarted);
            m_player.on(BufferProgressChangedEvent.class, this).subscribe(this::onVideoBufferProgressChanged);
            m_player.on(CaptionsAvailabilityChangedEvent.class, this).subscribe(this::onVideoCaptionsAvailablityChanged);
            m_player.on(DurationChangedEvent.class, this).subscribe(this::onVideoDurationChanged);
            m_player.on(MediaRequestedEvent.class, this).subscribe(this::onVideoRequested);
            m_player.on(MediaPreparedEvent.class, this).subscribe(this::onVideoPrepared);
            m_player.on(PlaybackStateChangedEvent.class, this).subscribe(this::onVideoPlaybackStateChanged);
            m_player.on(PlayStartedEvent.class, this).subscribe(this::onVideoStarted);
            m_player.on(PositionChangedEvent.class, this).subscribe(this::onVideoPlayheadChanged);
            m_player.on(VideoBitrateRangesChangedEvent.class, this).subscribe(event -> setQualityVisibility());

            setQualityVisibility();

            m_uiCCToggle.setSelected(m_player.isCaptionsEnabled());
        }
    }

    /**
     * Subscribes immediately only if the view is shown and attached; otherwise onResume enables it
     * later.
     */
    public void setScreenOrientationManager(ScreenOrientationManager mgr)
    {
        m_screenOrientationMgr = mgr;

        setScreenOrientationManagerEnabled(isShownAndAttached());
    }

    public boolean isSeeking()
    {
        return m_seeking;
    }

    public void setShareAction(Action action)
    {
        m_uiShareBtn.setOnClickListener(view -> action.perform());
    }

    public void setShareVisible(boolean visible)
    {
        m_uiShareBtn.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Live content keeps its existing time text. For example, position 65000 and duration 3600000
     * give 01:05 / 1:00:00. The integer division drops sub-second milliseconds.
     */
    protected void drawContentTime()
    {
        if (!m_player.isLive())
        {
            m_uiTimeTxt.setText(DateUtils.formatElapsedTime(m_position / 1000) + " / " + DateUtils.formatElapsedTime(m_duration / 1000));
        }
    }

    @Override
    protected void init()
    {
        super.init();

        setContentView(R.layout.video_player_controls);

        // Controls
        m_adActionVisible = true;
        m_uiAdBanner = findViewById(R.id.adbanner);
        // setAdClickThroughConsumer replaces this listener.
        m_uiAdBanner.setAction(this::onAdClicked);

        m_uiCCToggle = findViewById(R.id.cc_toggle);
        m_uiCCToggle.setOnClickListener(view -> onCCToggled());
        // Hidden until a captions availability event reports captions.
        m_uiCCToggle.setVisibility(GONE);

        m_uiFunctions = findViewById(R.id.functions);

        m_uiFullscreenToggle = findViewById(R.id.fullscreen_toggle);
        m_uiFullscreenToggle.setOnClickListener(view ->
        {
            // Any orientation other than landscape switches to landscape. A click does nothing
            // until a manager is set.
            if (m_screenOrientationMgr != null)
                m_screenOrientationMgr.set(m_screenOrientationMgr.orientation() == ScreenOrientation.LANDSCAPE ? ScreenOrientation.PORTRAIT : ScreenOrientation.LANDSCAPE);
        });

        m_uiPlayToggle = findViewById(R.id.play_toggle);
        m_uiPlayToggle.setOnClickListener(view -> onPlayToggled());

        m_uiQualityBtn = findViewById(R.id.quality_btn);
        m_uiQualityBtn.setOnClickListener(view -> onQualityClicked());

        m_uiScrubber = findViewById(R.id.scrubber);
        m_uiScrubber.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // fromUser skips the programmatic setProgress calls made by setPosition, which
                // avoids a feedback loop.
                if (fromUser && m_uiScrubber.isEnabled())
                {
                    setPosition(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                if (m_uiScrubber.isEnabled())
                {
                    // Stops onVideoPlayheadChanged from moving the thumb away from the finger.
                    m_seeking = true;

                    setPosition(seekBar.getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                // Cleared even if the scrubber was disabled mid-drag, so playhead updates resume.
                m_seeking = false;

                if (m_uiScrubber.isEnabled())
                {
                    setPosition(seekBar.getProgress());

                    // Seeking happens only here; during the drag only the displayed time changes.
                    m_player.seekTo(seekBar.getProgress());
                }
            }
        });

        m_uiShareBtn = findViewById(R.id.share_btn);

        m_uiTimeTxt = findViewById(R.id.time_txt);

        reset();
    }

    /**
     * Returns the bar to its pre-prepared state: play disabled until onVideoPrepared, no buffer
     * shown, scrubber disabled, time zeroed. It runs from init and again when playback goes IDLE.
     */
    protected void reset()
    {
        m_uiPlayToggle.setSelected(false);
        m_uiPlayToggle.setEnabled(false);
        m_uiPlayToggle.setVisibility(VISIBLE);
        m_uiScrubber.setSecondaryProgress(0);
        m_uiScrubber.setEnabled(false);
        // In init both fields are already 0, so neither setter changes anything or reaches
        // drawContentTime before a player exists.
        setDuration(0);
        setPosition(0);
    }

    /**
     * Applies a mode only when the ad state or the required scrubber visibility has changed, so
     * repeated events do not reset the scrubber. For example, live content with no ad gives GONE;
     * when an ad starts, adPlaying becomes true and the visibility becomes VISIBLE, and the ad
     * layout is applied.
     */
    protected void setContentState()
    {
        if (m_player != null)
        {
            boolean adPlaying = m_player.isAdPlaying();
            int visibility = (!m_player.isLive() || adPlaying) ? VISIBLE : GONE;

            if (adPlaying != m_adPlaying || m_uiScrubber.getVisibility() != visibility)
            {
                m_adPlaying = adPlaying;

                m_uiScrubber.setVisibility(visibility);
                m_uiTimeTxt.setVisibility(visibility);

                if (adPlaying)
                {
                    m_seeking = false;

                    m_uiAdBanner.setVisibility(VISIBLE);
                    m_uiFunctions.setVisibility(GONE);
                    m_uiTimeTxt.setText(DateUtils.formatElapsedTime(0) + " / " + DateUtils.formatElapsedTime(0));
                    m_uiScrubber.setEnabled(false);
                    // onAdProgressChanged later fills in the ad's own progress and max.
                    m_uiScrubber.setMax(0);
                    m_uiScrubber.setProgress(0);
                }
                else
                {
                    // Position and duration were stored but not drawn during the ad, so they are
                    // drawn here.
                    drawContentTime();

                    m_uiAdBanner.setVisibility(GONE);
                    m_uiFunctions.setVisibility(View.VISIBLE);
                    m_uiPlayToggle.setVisibility(VISIBLE);
                    m_uiScrubber.setEnabled(true);
                    m_uiScrubber.setProgress(m_position);
                    m_uiScrubber.setMax(m_duration);
                }
            }
        }
    }

    /**
     * Stores the value even during an ad but draws it only in content mode; setContentState draws
     * it later.
     */
    protected void setDuration(int duration)
    {
        if (duration != m_duration)
        {
            m_duration = duration;

            if (!m_adPlaying)
            {
                m_uiScrubber.setMax(duration);

                drawContentTime();
            }
        }
    }

    protected void setPosition(int position)
    {
        // For example, with a max of 60000, -500 becomes 0 and 70000 becomes 60000.
        position = Math.min(Math.max(0, position), m_uiScrubber.getMax());

        if (position != m_position)
        {
            m_position = position;

            if (!m_adPlaying)
            {
                m_uiScrubber.setProgress(position);

                drawContentTime();
            }
        }
    }

    /**
     * Acts only on a real change, so repeated onResume calls add no duplicate subscription. On
     * enabling, the toggle is first synced to the current orientation. Nothing happens without a
     * manager.
     */
    protected void setScreenOrientationManagerEnabled(boolean enabled)
    {
        if (m_screenOrientationMgr != null && enabled != m_screenOrientationMgrEnabled)
        {
            m_screenOrientationMgrEnabled = enabled;

            if (m_screenOrientationMgrEnabled)
            {
                m_uiFullscreenToggle.setSelected(m_screenOrientationMgr.orientation() == ScreenOrientation.LANDSCAPE);
                m_screenOrientationMgr.on(ScreenOrientationChangedEvent.class, this).subscribe(this::onScreenOrientationStateChanged);
            }
            else
            {
                m_screenOrientationMgr.off(this);
            }
        }
    }

    /**
     * Only an AbstractUIVideo exposes bitrate ranges; any other player, or none, hides the button.
     */
    protected void setQualityVisibility()
    {
        boolean visible = false;

        if (m_player instanceof AbstractUIVideo)
        {
            visible = ((AbstractUIVideo) m_player).getBitrateRanges().size() > 0;
        }

        m_uiQualityBtn.setVisibility(visible ? VISIBLE : GONE);
    }

    protected void onAdBreakEnded(AdBreakEndedEvent event)
    {
        setContentState();
    }

    protected void onAdBreakStarted(AdBreakStartedEvent event)
    {
        setContentState();
    }

    protected void onAdClicked()
    {
    }

    protected void onAdProgressChanged(AdProgressChangedEvent event)
    {
        if (m_adPlaying)
        {
            // Ad times go straight to formatElapsedTime, so they are seconds, unlike content
            // milliseconds; the scrubber uses the same truncated seconds.
            m_uiTimeTxt.setText(DateUtils.formatElapsedTime((long) event.getTotalTime()) + " / " + DateUtils.formatElapsedTime((long) event.getTotalDuration()));
            m_uiScrubber.setProgress((int) event.getTotalTime());
            m_uiScrubber.setMax((int) event.getTotalDuration());
        }
    }

    protected void onAdStarted(AdStartedEvent event)
    {
        m_adClickThrough = event.getClickThrough();
        // The button is shown only when the ad has a click-through and the host allows the action.
        m_uiAdBanner.setActionVisible(event.getClickThrough() != null && m_adActionVisible);

        setContentState();
    }

    protected void onCCToggled()
    {
        // Flips the player's own caption state rather than the toggle's selection, which keeps the
        // two in step.
        boolean enabled = !m_player.isCaptionsEnabled();
        m_player.setCaptionsEnabled(enabled);
        m_uiCCToggle.setSelected(enabled);
    }

    @Override
    protected void onConfigurationChanged(Configuration config)
    {
        super.onConfigurationChanged(config);

        // Syncs the toggle from the system configuration, which covers orientation changes while
        // the manager subscription is off.
        m_uiFullscreenToggle.setSelected(config.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Selected means playing, so pressing then pauses and otherwise starts. The final selection
     * follows the PLAYING and PAUSED events. Live content jumps to the live edge before starting,
     * except during an ad.
     */
    protected void onPlayToggled()
    {
        if (m_uiPlayToggle.isSelected())
        {
            m_uiPlayToggle.setSelected(true);

            m_player.pause();
        }
        else
        {
            m_uiPlayToggle.setSelected(false);

            if (m_player.isLive() && !m_adPlaying)
            {
                m_player.seekToLive();
            }

            m_player.start();
        }
    }

    protected void onQualityClicked()
    {
        // Casts without a check; the button is visible only for an AbstractUIVideo with ranges
        // (setQualityVisibility).
        new UIVideoQualityDialog(getContext()).setConsumer(this::onQualitySelected).setData(((AbstractUIVideo) m_player).getBitrateRanges()).open();
    }

    /**
     * Passes the chosen range's bounds to the player.
     */
    protected void onQualitySelected(VideoBitrateRange range)
    {
        ((AbstractUIVideo) m_player).setBitrateRange(range.getMin(), range.getMax());
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Paired with onStop, so the orientation subscription follows the view's lifecycle.
        setScreenOrientationManagerEnabled(true);
    }

    protected void onScreenOrientationStateChanged(ScreenOrientationChangedEvent event)
    {
        m_uiFullscreenToggle.setSelected(event.current == ScreenOrientation.LANDSCAPE);
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        setScreenOrientationManagerEnabled(false);
    }

    protected void onVideoBufferProgressChanged(BufferProgressChangedEvent event)
    {
        m_uiScrubber.setSecondaryProgress(event.getPercentage());
    }

    protected void onVideoCaptionsAvailablityChanged(CaptionsAvailabilityChangedEvent event)
    {
        // Reads hasCaptions from the player rather than from the event.
        m_uiCCToggle.setVisibility(m_player.hasCaptions() ? View.VISIBLE : View.GONE);
    }

    protected void onVideoDurationChanged(DurationChangedEvent event)
    {
        setDuration(event.getDuration());
    }

    protected void onVideoPlaybackStateChanged(PlaybackStateChangedEvent event)
    {
        // IDLE also clears m_started and resets the controls; setContentState then runs for every
        // state.
        switch (event.getState())
        {
            case IDLE:
                m_started = false;

                reset();
                break;

            case PLAYING:
                m_uiPlayToggle.setSelected(true);
                break;

            case PAUSED:
                m_uiPlayToggle.setSelected(false);
                break;

            default:
                break;
        }

        setContentState();
    }

    protected void onVideoPlayheadChanged(PositionChangedEvent event)
    {
        // Skipped while dragging; otherwise the play toggle is also resynced from isPlaying on
        // every update.
        if (m_seeking)
            return;

        setPosition(event.getPosition());

        m_uiPlayToggle.setSelected(m_player.isPlaying());
    }

    protected void onVideoPrepared(MediaPreparedEvent event)
    {
        // A prepare that arrives mid-drag leaves the play button disabled until a later prepare.
        if (m_seeking)
            return;

        m_uiScrubber.setEnabled(!m_adPlaying);

        m_uiPlayToggle.setEnabled(true);

        setContentState();
    }

    protected void onVideoRequested(MediaRequestedEvent event)
    {
        // New media hides CC until captions are reported again.
        m_uiCCToggle.setVisibility(GONE);
    }

    protected void onVideoStarted(PlayStartedEvent event)
    {
        m_started = true;
        // Resyncs the caption toggle with the player when playback starts.
        m_uiCCToggle.setSelected(m_player.isCaptionsEnabled());

        setContentState();
    }
}
