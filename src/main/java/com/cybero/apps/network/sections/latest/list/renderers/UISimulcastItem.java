/*
 * Switches between a countdown child and a live child according to the time left before an airing
 * starts. init creates both children but attaches neither. update adds whichever child fits the
 * given time and removes the other, and it does nothing when the time equals the last value it
 * saw. The auth state and the watch listener go only to the live child, which exists from init
 * onward, so they still apply after it is attached later.
 */
package com.cybero.apps.network.sections.latest.list.renderers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.common.ui.UISimulcastCountdown;
import com.cybero.apps.network.common.ui.UISimulcastLive;
import com.jalsator.widget.UIComponent;
import com.valdano.tve.IAuthenticatable;

public class UISimulcastItem extends UIComponent implements IAuthenticatable {

	/* Variables
	------------------------------------------------------------------------*/

	protected long m_timeUntilStart;
	protected UISimulcastCountdown m_uiCountdown;
	protected UISimulcastLive m_uiLive;


	/* Initialization
	------------------------------------------------------------------------*/
	
	/**
	 * Constructors
	 */
	public UISimulcastItem(Context p_context) {
		this(p_context, null, 0);
	}
	public UISimulcastItem(Context p_context, AttributeSet p_attrs) {
		this(p_context, p_attrs, 0);
	}
	public UISimulcastItem(Context p_context, AttributeSet p_attrs, int p_defStyle) {
		super(p_context, p_attrs, p_defStyle); 
	}


	/* Getters/Setters
	------------------------------------------------------------------------*/
	
	@Override public void setAuthenticated(boolean p_value) {
		// Update children
		m_uiLive.setAuthenticated(p_value);
	}

	public void setWatchOnClickListener(View.OnClickListener p_value) {
		m_uiLive.setWatchOnClickListener(p_value);
	}

	
	/* Lifecycle
	------------------------------------------------------------------------*/

	@Override protected void init() {
		super.init();

		// Constants
		Context ctx = getContext();

		// Setup
		m_timeUntilStart = -1;

		// Create children
		m_uiCountdown = new UISimulcastCountdown(ctx);
		m_uiLive = new UISimulcastLive(ctx);
	}


	/* Public Methods
	------------------------------------------------------------------------*/
	
	/**
	 * Updates the content based on the airing times
	 */
	public void update(long p_time) {
		// Check for change
		if (p_time != m_timeUntilStart) {
			// The field starts at -1 in init. Because unchanged values are skipped, a first call
			// with -1 attaches neither child.
			m_timeUntilStart = p_time;

			// A positive time shows the countdown and passes the time to it. Zero or a negative
			// time counts as live, so update(30) followed by update(0) swaps the countdown for the
			// live child.
			if (p_time > 0) {
				m_uiLive.remove();
				if (m_uiCountdown.getParent() == null) {
					addView(m_uiCountdown);
				}
				m_uiCountdown.update(p_time);
			} else {
				if (m_uiLive.getParent() == null) {
					m_uiCountdown.remove();
					addView(m_uiLive);
				}
			}
		}
	}
	
}
