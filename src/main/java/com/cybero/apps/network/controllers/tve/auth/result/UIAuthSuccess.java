/*
 * Shows the authentication success layout and forwards clicks on its watch button to an action
 * supplied by the caller.
 */
package com.cybero.apps.network.controllers.tve.auth.result;

import android.content.Context;
import android.view.View;

import com.cybero.apps.network.R;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

public class UIAuthSuccess extends UIComponent {
	protected View m_uiWatchBtn;

	public UIAuthSuccess(Context context) {
		super(context);
	}

	/**
	 * Replaces any earlier listener, and needs init to have already looked up m_uiWatchBtn from
	 * the inflated layout.
	 */
	public void setWatchAction(Action action) {
		m_uiWatchBtn.setOnClickListener(v -> action.perform());
	}

	@Override
	protected void init() {
		super.init();
		this.setContentView(R.layout.tve_auth_success);
		m_uiWatchBtn = findViewById(R.id.watchBtn);
	}
}
