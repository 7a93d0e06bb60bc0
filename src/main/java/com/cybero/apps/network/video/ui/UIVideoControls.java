/*
 * A player control bar with play, caption, fullscreen and share buttons, a scrubber showing
 * position, buffer and markers, and elapsed and total time. Numeric and play setters cache the
 * last value and touch widgets only when it changes, so callers can push each update cheaply. Live
 * mode disables the scrubber and hides the time texts. Play and fullscreen toggles are set in code
 * with their listener detached, so only user taps reach the handlers. init inflates the layout,
 * resets, and matches fullscreen to the orientation, which is checked again on each configuration
 * change.
 */
package com.cybero.apps.network.video.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cybero.apps.network.R;
import com.cybero.videos.constants.VideoContentType;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

public class UIVideoControls extends UIComponent
{
	protected boolean m_liveMode;
	protected boolean m_playing;
	protected ToggleButton m_uiCCToggle;
	protected Space m_uiCCSpacer;
	protected TextView m_uiDurationTxt;
	protected ToggleButton m_uiFullscreenToggle;
	protected ToggleButton m_uiPlayToggle;
	protected UIVideoScrubber m_uiScrubber;
	protected View m_uiShareBtn;
	protected View m_uiTimeContainer;
	protected TextView m_uiTimeTxt;
	protected View m_uiTimeDiv;

	/**
	 * Cached buffer, maximum and value share the scrubber's units, which formatElapsedTime reads
	 * as seconds, e.g. 125 shows "02:05".
	 */
	protected int m_buffer;
	protected int m_closeVisibility;
	/**
	 * Handlers are kept so they can be reattached after a toggle is changed in code.
	 */
	protected CompoundButton.OnCheckedChangeListener m_fullscreenToggleHandler;
	protected int m_maximum;
	protected CompoundButton.OnCheckedChangeListener m_playToggleHandler;
	protected int m_value;

	public UIVideoControls(Context p_context)
	{
		this(p_context, null, 0);
	}

	public UIVideoControls(Context p_context, AttributeSet p_attrs)
	{
		this(p_context, p_attrs, 0);
	}

	public UIVideoControls(Context p_context, AttributeSet p_attrs, int p_defStyle)
	{
		super(p_context, p_attrs, p_defStyle);
	}

	public int getBuffer()
	{
		return m_buffer;
	}

	public void setBuffer(int p_value)
	{
		if (p_value != m_buffer)
		{
			m_buffer = p_value;
			m_uiScrubber.setSecondaryProgress(p_value);
		}
	}

	public void setCCOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener p_value)
	{
		m_uiCCToggle.setOnCheckedChangeListener(p_value);
	}

	public void setCCChecked(boolean p_value)
	{
		m_uiCCToggle.setChecked(p_value);
	}

	/**
	 * The spacer is hidden or shown with the toggle so the row's spacing follows it.
	 */
	public void setCCVisiblity(int p_value)
	{
		m_uiCCToggle.setVisibility(p_value);
		m_uiCCSpacer.setVisibility(p_value);
	}

	public void setCloseVisibility(int p_value)
	{
		if (p_value != m_closeVisibility)
		{
			m_closeVisibility = p_value;
		}
	}

	public void setContentType(VideoContentType p_value)
	{
		// Share is hidden only for TVE content; setLiveMode makes it visible on each mode change,
		// so whichever of the two runs later decides.
		m_uiShareBtn.setVisibility(p_value == VideoContentType.TVE ? View.GONE : View.VISIBLE);
	}

	public void setFullscreenChecked(boolean p_value)
	{
		// Detaching first keeps this programmatic change from firing the user handler.
		m_uiFullscreenToggle.setOnCheckedChangeListener(null);
		m_uiFullscreenToggle.setChecked(p_value);
		m_uiFullscreenToggle.setOnCheckedChangeListener(m_fullscreenToggleHandler);
	}

	public void setFullscreenOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener p_value)
	{
		m_fullscreenToggleHandler = p_value;
		m_uiFullscreenToggle.setOnCheckedChangeListener(p_value);
	}

	public void setLiveMode(boolean p_value)
	{
		if (p_value != m_liveMode)
		{
			m_liveMode = p_value;
			m_uiScrubber.setEnabled(!p_value);
			m_uiShareBtn.setVisibility(View.VISIBLE);
			m_uiTimeContainer.setVisibility(p_value ? View.GONE : View.VISIBLE);
			// Live mode shows "00:00"; leaving it restores the cached times, e.g. m_value 65
			// becomes "01:05".
			m_uiTimeTxt.setText(p_value ? "00:00" : DateUtils.formatElapsedTime(m_value));
			m_uiDurationTxt.setText(p_value ? "00:00" : DateUtils.formatElapsedTime(m_maximum));
		}
	}

	public void setMarkers(ArrayList<Integer> p_value)
	{
		m_uiScrubber.setMarkers(p_value);
	}

	public int getMaximum()
	{
		return m_maximum;
	}

	public void setMaximum(int p_value)
	{
		if (p_value != m_maximum)
		{
			m_maximum = p_value;
			m_uiScrubber.setMax(p_value);
			// Visibility is reapplied here since a non-live maximum brings the time row back.
			m_uiTimeContainer.setVisibility(m_liveMode ? View.GONE : View.VISIBLE);

			if (!m_liveMode)
			{
				m_uiDurationTxt.setText(DateUtils.formatElapsedTime(p_value));
			}
		}
	}

	public void setPlaying(boolean p_value)
	{
		if (p_value != m_playing)
		{
			m_playing = p_value;
			m_uiPlayToggle.setOnCheckedChangeListener(null);
			m_uiPlayToggle.setChecked(p_value);
			m_uiPlayToggle.setOnCheckedChangeListener(m_playToggleHandler);
		}
	}

	public void setPlayToggleListener(CompoundButton.OnCheckedChangeListener p_value)
	{
		m_playToggleHandler = p_value;
		m_uiPlayToggle.setOnCheckedChangeListener(p_value);
	}

	public void setScrubberListener(SeekBar.OnSeekBarChangeListener p_value)
	{
		m_uiScrubber.setOnSeekBarChangeListener(p_value);
	}

	public void setShareClickedListener(View.OnClickListener p_value)
	{
		m_uiShareBtn.setOnClickListener(p_value);
	}

	/**
	 * Pulls the scrubber's own progress, such as after a user drag, back into the cache and time
	 * text.
	 */
	public void resyncValue()
	{
		setValue(m_uiScrubber.getProgress());
	}

	public int getValue()
	{
		return m_value;
	}

	public void setValue(int p_value)
	{
		if (p_value != m_value)
		{
			m_value = p_value;
			m_uiScrubber.setProgress(p_value);

			if (!m_liveMode)
			{
				m_uiTimeTxt.setText(DateUtils.formatElapsedTime(p_value));
			}
		}
	}

	public void reset()
	{
		// Maximum is reset before value, so the scrubber range is zero before its progress is
		// zeroed.
		setPlaying(false);
		setBuffer(0);
		setMaximum(0);
		setValue(0);
	}

	@Override
	protected void init()
	{
		super.init();
		m_liveMode = false;
		setContentView(R.layout.video_player_controls);

		m_uiCCToggle = (ToggleButton)findViewById(R.id.ccToggle);
		m_uiCCSpacer = (Space)findViewById(R.id.space_2);
		m_uiDurationTxt = (TextView)findViewById(R.id.durationTxt);
		m_uiFullscreenToggle = (ToggleButton)findViewById(R.id.fullscreenToggle);
		m_uiPlayToggle = (ToggleButton)findViewById(R.id.playToggle);
		m_uiScrubber = (UIVideoScrubber)findViewById(R.id.scrubber);
		m_uiShareBtn = findViewById(R.id.shareBtn);
		m_uiTimeContainer = findViewById(R.id.timeContainer);
		m_uiTimeDiv = findViewById(R.id.timeDiv);
		m_uiTimeTxt = (TextView)findViewById(R.id.timeTxt);

		// Fields start at zero and false, so this first reset changes no widget; it matters on
		// later calls.
		reset();
		setOrientationLayout();
	}

	protected void setOrientationLayout()
	{
		// Orientations other than portrait or landscape leave the fullscreen toggle as it was.
		switch (getResources().getConfiguration().orientation)
		{
			case Configuration.ORIENTATION_PORTRAIT:
				setFullscreenChecked(false);
				break;

			case Configuration.ORIENTATION_LANDSCAPE:
				setFullscreenChecked(true);
				break;
		}
	}

	@Override
	protected void onConfigurationChanged(Configuration p_config)
	{
		super.onConfigurationChanged(p_config);
		setOrientationLayout();
	}
}
