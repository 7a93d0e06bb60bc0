/*
 * Swaps between an error view and a success view depending on the authentication outcome. Retry
 * and watch callbacks are routed to whichever child owns the matching button.
 */
package com.cybero.apps.network.controllers.tve.auth.result;

import android.content.Context;

import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

public class UIAuthResult extends UIComponent {
	protected UIAuthError m_uiError;
	protected boolean m_success;
	protected UIAuthSuccess m_uiSuccess;

	public UIAuthResult(Context context) {
		super(context);
	}

	public void setErrorAction(Action action) {
		m_uiError.setRetryAction(action);
	}

	public boolean getSuccess() {
		return m_success;
	}

	/**
	 * Acts only when the value changes. The first setSuccess(false) after init leaves the error
	 * view that is already shown alone, while true removes it and adds the success view.
	 */
	public void setSuccess(boolean success) {
		if (success != m_success) {
			m_success = success;

			if (success) {
				m_uiError.remove();
				addView(m_uiSuccess);
			} else {
				m_uiSuccess.remove();
				addView(m_uiError);
			}
		}
	}

	public void setWatchAction(Action action) {
		m_uiSuccess.setWatchAction(action);
	}

	@Override
	protected void init() {
		super.init();
		Context context = getContext();
		// Starts in the failure state to match the error view added below.
		m_success = false;
		m_uiError = new UIAuthError(context);
		m_uiSuccess = new UIAuthSuccess(context);
		addView(m_uiError);
	}
}
