/*
 * Live simulcast panel with a watch button and an auth icon; as an IAuthenticatable it hides the
 * icon once authenticated and shows it otherwise. init inflates the layout and finds both views,
 * so the setters need init to have run first.
 */
package com.cybero.apps.network.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;
import com.valdano.tve.IAuthenticatable;

public class UISimulcastLive extends UIComponent implements IAuthenticatable {
	/**
	 * Visible only while not authenticated.
	 */
	protected View m_uiAuthIcon;
	protected View m_uiWatchBtn;

	public UISimulcastLive(Context p_context) {
		this(p_context, null, 0);
	}

	public UISimulcastLive(Context p_context, AttributeSet p_attrs) {
		this(p_context, p_attrs, 0);
	}

	public UISimulcastLive(Context p_context, AttributeSet p_attrs, int p_defStyle) {
		super(p_context, p_attrs, p_defStyle);
	}

	/*
	 * IAuthenticatable members
	 */

	@Override
	public void setAuthenticated(boolean p_value) {
		// show/hide auth icon
		m_uiAuthIcon.setVisibility(p_value ? View.GONE : View.VISIBLE);
	}

	/*
	 * public methods
	 */

	public void setWatchOnClickListener(View.OnClickListener p_value) {
		// Replaces any earlier listener on the watch button.
		m_uiWatchBtn.setOnClickListener(p_value);
	}

	/*
	 * life cycle
	 */

	@Override
	protected void init() {
		super.init();
		
		setContentView(R.layout.common_simulcast_live);
		
		m_uiAuthIcon = findViewById(R.id.authIcon);
		m_uiWatchBtn = findViewById(R.id.watchBtn);
	}

}
