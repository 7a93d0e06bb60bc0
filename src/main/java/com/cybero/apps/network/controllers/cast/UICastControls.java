/*
 * An expandable cast control panel that mirrors a CastMediaManager's state: poster, title,
 * connection status, play/pause, captions, seek bar and volume. setCastMediaManager swaps the
 * manager and moves the listeners from the old manager to the new one. Position events update only
 * the seek bar, while every other subscribed event redraws the whole panel through setState.
 * onResume and onStop add and remove the listeners. The open and close buttons forward taps to
 * this view's own click listener.
 */
package com.cybero.apps.network.controllers.cast;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.videos.data.Video;
import com.cybero.videos.utils.VideoUtil;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;
import com.jalsator.media.players.events.CapabilitiesChangedEvent;
import com.jalsator.media.players.events.CaptionsAvailabilityChangedEvent;
import com.jalsator.media.players.events.CaptionsEnabledChangedEvent;
import com.jalsator.media.players.events.MediaResourceChangedEvent;
import com.jalsator.media.players.events.PlaybackStateChangedEvent;
import com.jalsator.media.players.events.PositionChangedEvent;
import com.jalsator.media.players.events.VolumeChangedEvent;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;

public class UICastControls extends UIComponent
{
    protected CastMediaManager m_castMediaMgr;
    protected Video m_data;

    /**
     * True while the user drags the seek bar; it stops position events from moving the thumb under
     * the finger.
     */
    protected boolean m_seeking;
    /**
     * Latest seek bar progress, in the units of getCurrentPosition, sent to seekTo when the drag
     * ends.
     */
    protected int m_seekPosition;

    protected View m_uiCaptionsBtn;
    protected View m_uiCloseBtn;
    protected View m_uiHeaderPlayToggle;
    protected UIRemoteImage m_uiImage;
    protected View m_uiOpenBtn;
    protected View m_uiPlayToggle;
    protected SeekBar m_uiSeekBar;
    protected TextView m_uiStatusTxt;
    protected TextView m_uiTitleTxt;
    protected View m_uiVolume;
    protected SeekBar m_uiVolumeSlider;

    public UICastControls(Context context)
    {
        super(context);
    }

    public UICastControls(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public UICastControls(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Detaches from the current manager before replacing it, so the old manager no longer drives
     * this view. Passing null leaves the view with no listeners.
     */
    public void setCastMediaManager(CastMediaManager mediaMgr)
    {
        removeCastListeners();

        m_castMediaMgr = mediaMgr;

        addCastListeners();
    }

    /**
     * Cross-fades the header controls as the panel opens, where 0 is collapsed and 1 is fully
     * open. For example, at 0.25 the close button has alpha 0.25, and the header play toggle and
     * the open button have alpha 0.75. The open button becomes GONE only at exactly 1.
     */
    public void setPercentOpened(float percent)
    {
        float inversePercent = 1 - percent;

        m_uiCloseBtn.setAlpha(percent);
        m_uiHeaderPlayToggle.setAlpha(inversePercent);
        m_uiOpenBtn.setAlpha(inversePercent);

        m_uiOpenBtn.setVisibility(percent == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Each subscription is tagged with this, so removeCastListeners drops them all with a single
     * off call.
     */
    protected void addCastListeners()
    {
        if (m_castMediaMgr != null)
        {
            m_castMediaMgr.on(PositionChangedEvent.class, this).subscribe(this::onPositionChanged);
            m_castMediaMgr.on(CaptionsAvailabilityChangedEvent.class, this).subscribe(event -> setState());
            m_castMediaMgr.on(CaptionsEnabledChangedEvent.class, this).subscribe(event -> setState());
            m_castMediaMgr.on(MediaResourceChangedEvent.class, this).subscribe(event -> setState());
            m_castMediaMgr.on(PlaybackStateChangedEvent.class, this).subscribe(event -> setState());
            m_castMediaMgr.on(CapabilitiesChangedEvent.class, this).subscribe(event -> setState());
            m_castMediaMgr.on(VolumeChangedEvent.class, this).subscribe(event -> setState());

            // Syncs the view at once instead of waiting for the first event.
            setState();
        }
    }

    /**
     * Skips the same instance; null keeps the previous image and title on screen.
     */
    protected void setData(Video data)
    {
        if (data != m_data)
        {
            m_data = data;

            if (data != null)
            {
                m_uiImage.setUrl(data.getPoster());
                m_uiTitleTxt.setText(m_data.getTitle().toUpperCase());
            }
        }
    }

    /**
     * Redraws every control from the manager's current state and does nothing when there is no
     * manager.
     */
    protected void setState()
    {
        if (m_castMediaMgr != null)
        {
            Resources resources = getResources();
            boolean canSeekBackward = m_castMediaMgr.canSeekBackward();
            boolean hasCaptions = m_castMediaMgr.hasCaptions();
            // Uses the connected text with ${DEVICE} replaced by the device's friendly name, or
            // the connecting text when there is no device yet. For example, a template "ON
            // ${DEVICE}" with device "Den" gives "ON Den", which is upper-cased to "ON DEN" below.
            String status = m_castMediaMgr.getCastDevice() != null ?
                resources.getString(R.string.cast_connected_txt).replace("${DEVICE}", m_castMediaMgr.getCastDevice().getFriendlyName()) :
                resources.getString(R.string.cast_connecting_txt);

            m_uiCaptionsBtn.setVisibility(hasCaptions ? View.VISIBLE : View.GONE);
            m_uiCaptionsBtn.setSelected(m_castMediaMgr.isCaptionsEnabled());
            m_uiHeaderPlayToggle.setSelected(m_castMediaMgr.isPlaying());
            m_uiPlayToggle.setSelected(m_castMediaMgr.isPlaying());
            m_uiHeaderPlayToggle.setVisibility(m_castMediaMgr.canPause() ? View.VISIBLE : View.GONE);
            m_uiPlayToggle.setVisibility(m_castMediaMgr.canPause() ? View.VISIBLE : View.GONE);
            // The seek bar shows only when backward seeking is allowed and the current resource is
            // not live.
            m_uiSeekBar.setVisibility(canSeekBackward && !VideoUtil.isLive((Video)m_castMediaMgr.getResource()) ? View.VISIBLE : View.GONE);
            m_uiVolume.setVisibility(m_castMediaMgr.canSetVolume() ? View.VISIBLE : View.GONE);
            // The manager's volume is scaled to the 0..100 slider; for example, 0.37 becomes 37,
            // and the int cast drops any fraction.
            m_uiVolumeSlider.setProgress((int)(m_castMediaMgr.getVolume() * 100d));

            // Unlike onPositionChanged, this call ignores m_seeking, so a state event during a
            // drag moves the thumb.
            setProgress();

            m_uiStatusTxt.setText(status.toUpperCase());

            // Called after the controls are set; it changes the image and title only when the
            // resource instance differs.
            setData((Video)m_castMediaMgr.getResource());
        }
    }

    @Override
    protected void init()
    {
        super.init();

        setContentView(R.layout.cast_controls);

        m_uiCaptionsBtn = findViewById(R.id.captions_btn);
        m_uiCaptionsBtn.setOnClickListener(view ->
        {
            // Flips the button locally so it responds at once; a later CaptionsEnabledChangedEvent
            // brings it back in line through setState.
            m_uiCaptionsBtn.setSelected(!m_uiCaptionsBtn.isSelected());

            // Toggles from the manager's value, not the button's, so the two agree afterwards only
            // if they agreed before.
            m_castMediaMgr.setCaptionsEnabled(!m_castMediaMgr.isCaptionsEnabled());
        });
        m_uiCloseBtn = findViewById(R.id.close_btn);
        // Both the close and open buttons fire this view's own OnClickListener, so whoever set
        // that listener handles opening and closing.
        m_uiCloseBtn.setOnClickListener(view -> callOnClick());
        m_uiImage = findViewById(R.id.image);
        m_uiHeaderPlayToggle = findViewById(R.id.header_play_toggle);
        m_uiHeaderPlayToggle.setOnClickListener(view -> onPlayToggled());
        m_uiOpenBtn = findViewById(R.id.open_btn);
        m_uiOpenBtn.setOnClickListener(view -> callOnClick());
        m_uiPlayToggle = findViewById(R.id.play_toggle);
        m_uiPlayToggle.setOnClickListener(view -> onPlayToggled());
        m_uiStatusTxt = findViewById(R.id.status_txt);
        m_uiSeekBar = findViewById(R.id.scrubber);
        m_uiSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Records every change, including those made by setProgress, but only the value
                // held when the drag ends is sent.
                m_seekPosition = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                m_seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                m_seeking = false;

                // The seek bar max is the manager's duration, so progress is already in the
                // manager's position units.
                m_castMediaMgr.seekTo(m_seekPosition);
            }
        });
        m_uiTitleTxt = findViewById(R.id.title_txt);
        m_uiVolume = findViewById(R.id.volume);
        m_uiVolumeSlider = findViewById(R.id.volume_slider);
        // A slider range of 0..100 maps to a volume of 0.0..1.0.
        m_uiVolumeSlider.setMax(100);
        m_uiVolumeSlider.setProgress(100);
        m_uiVolumeSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                // Sends the volume only when the drag ends, not on each step; for example,
                // progress 40 sends 0.4.
                m_castMediaMgr.setVolume(seekBar.getProgress() / 100d);
            }
        });
    }

    /**
     * Does nothing when no manager is set.
     */
    protected void removeCastListeners()
    {
        if (m_castMediaMgr != null)
        {
            m_castMediaMgr.off(this);
        }
    }

    protected void setProgress()
    {
        // The duration and position are truncated to int to fit the SeekBar's int range.
        m_uiSeekBar.setMax((int) m_castMediaMgr.getDuration());
        m_uiSeekBar.setProgress((int) m_castMediaMgr.getCurrentPosition());
    }

    protected void onPlayToggled()
    {
        // Ignores taps when pausing is not allowed, matching the hidden toggles.
        if (!m_castMediaMgr.canPause()) return;

        // The toggles' selected state is not changed here; setState updates it when the manager
        // reports the playback change.
        if (m_castMediaMgr.isPlaying())
        {
            m_castMediaMgr.pause();
        }
        else
        {
            m_castMediaMgr.start();
        }
    }

    protected void onPositionChanged(PositionChangedEvent event)
    {
        // While a drag is in progress, the thumb stays where the user holds it.
        if (!m_seeking)
        {
            setProgress();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Re-attaches the listeners and resyncs the view each time it resumes, paired with removal
        // in onStop.
        addCastListeners();
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        removeCastListeners();
    }
}
