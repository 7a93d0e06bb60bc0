/*
 * Countdown display that splits a number of seconds into hour, minute and second text views and
 * hides leading units that are zero. Each update call fully recomputes the texts and the
 * visibility of the hour and minute views.
 */
package com.cybero.apps.network.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.R;
import com.jalsator.utils.NumberStringUtil;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIText;

import java.util.concurrent.TimeUnit;

public class UISimulcastCountdown extends UIComponent {
	protected UIText m_uiHoursTxt;
	protected UIText m_uiMinutesTxt;
	protected UIText m_uiSecondsTxt;

	public UISimulcastCountdown(Context p_context) {
		this(p_context, null, 0);
	}

	public UISimulcastCountdown(Context p_context, AttributeSet p_attrs) {
		this(p_context, p_attrs, 0);
	}

	public UISimulcastCountdown(Context p_context, AttributeSet p_attrs, int p_defStyle) {
		super(p_context, p_attrs, p_defStyle);
	}

	/**
	 * update countdown text views with given number of seconds
	 * 
	 * @param seconds Number of seconds until simulcast
	 */
	public void update(long seconds) {
		if (seconds > 0) {
			long hour = TimeUnit.SECONDS.toHours(seconds);
			// Remainders come from differences of whole units: for 3725 seconds, hours is 1,
			// minutes is 62 - 1*60 = 2 and seconds is 3725 - 62*60 = 5.
			long min = TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.SECONDS.toHours(seconds) * 60;
			long sec = TimeUnit.SECONDS.toSeconds(seconds) - TimeUnit.SECONDS.toMinutes(seconds) * 60;

			boolean renderHours = hour > 0;
			// Minutes stay visible under a nonzero hour even when they are zero, so 3605 seconds
			// still shows an hour, a minute and a second view.
			boolean renderMinutes = renderHours || min > 0;

			if (renderHours) {
				m_uiHoursTxt.setText(String.valueOf(hour) + "H");
				m_uiHoursTxt.setVisibility(View.VISIBLE);
			} else {
				m_uiHoursTxt.setVisibility(View.GONE);
			}

			if (renderMinutes) {
				// Width 2 with a "0" prefix is used only when a larger unit is visible; the
				// leading unit gets an empty prefix.
				m_uiMinutesTxt.setText(NumberStringUtil.prefixWithString((int) min, 2, renderHours ? "0" : "") + "M");
				m_uiMinutesTxt.setVisibility(View.VISIBLE);
			} else {
				m_uiMinutesTxt.setVisibility(View.GONE);
			}
			
			m_uiSecondsTxt.setText(NumberStringUtil.prefixWithString((int) sec, 2, renderMinutes ? "0" : "") + "S");

		} else {
			// no time left, show only zero seconds
			m_uiHoursTxt.setVisibility(View.GONE);
			m_uiMinutesTxt.setVisibility(View.GONE);
			m_uiSecondsTxt.setText(String.valueOf(0) + "S");
		}
	}

	/*	life cycle */
	
	@Override
	protected void init() {
		super.init();
		
		setContentView(R.layout.common_simulcast_countdown);

		m_uiHoursTxt = (UIText) findViewById(R.id.hoursTxt);
		m_uiMinutesTxt = (UIText) findViewById(R.id.minutesTxt);
		m_uiSecondsTxt = (UIText) findViewById(R.id.secondsTxt);
	}

}
