/*
 * Shows the authentication error layout and forwards clicks on its retry button to an action
 * supplied by the caller.
 */
package com.cybero.apps.network.controllers.tve.auth.result;

import android.content.Context;
import android.view.View;

import com.cybero.apps.network.R;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

public class UIAuthError extends UIComponent {
	protected View m_uiRetryBtn;

	public UIAuthError(Context context) {
		super(context);
	}

	/**
	 * Replaces any earlier listener, and needs init to have already looked up m_uiRetryBtn from
	 * the inflated layout.
	 */
	public void setRetryAction(Action action) {
		m_uiRetryBtn.setOnClickListener(v -> action.perform());
	}

	@Override
	protected void init() {
		super.init();
		this.setContentView(R.layout.tve_auth_error);
		m_uiRetryBtn = findViewById(R.id.retryBtn);
	}
}
