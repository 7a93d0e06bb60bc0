/*
 * Switches between an error panel and a success panel after login, and forwards their retry and
 * watch button clicks to one optional Handler. init builds both children, wires their buttons and
 * attaches the error panel, which matches the initial false success flag. setSuccess later swaps
 * which child is attached.
 */
package com.cybero.apps.network.auth.login.result;

import android.content.Context;
import android.view.View;

import com.jalsator.widget.UIComponent;

public class UIAuthResult extends UIComponent {

	/*
	 * types
	 */

	public interface Handler {

		void onRetryClicked();
		void onWatchClicked();
	}

	/*
	 * members
	 */

	protected Handler m_handler;

	protected boolean m_success;
	protected UIAuthError m_uiError;
	protected UIAuthSuccess m_uiSuccess;

	/*
	 * constructor
	 */

	public UIAuthResult(Context p_context) {

		super(p_context);
	}

	/*
	 * public properties
	 */

	public void setHandler(Handler p_value) {

		m_handler = p_value;
	}

	public boolean getSuccess() {

		return m_success;
	}
	public void setSuccess(boolean p_value) {

		// Children are swapped only when the value really changes, so repeated calls never attach
		// the same panel twice.
		if (p_value != m_success) {
			m_success = p_value;

			if (p_value) {
				m_uiError.remove();
				m_uiSuccess.addTo(UIAuthResult.this);
			} else {
				m_uiSuccess.remove();
				m_uiError.addTo(UIAuthResult.this);
			}
		}
	}

	/*
	 * life cycle
	 */

	@Override
	protected void init() {

		super.init();

		Context ctx = getContext();
		m_success = false;

		m_uiError = new UIAuthError(ctx);
		m_uiError.setRetryClickHandler(new View.OnClickListener() {
			@Override
			public void onClick(View p_view) {

				// Clicks are ignored until a handler is set.
				if (m_handler != null)
					m_handler.onRetryClicked();
			}
		});

		m_uiSuccess = new UIAuthSuccess(ctx);
		m_uiSuccess.setWatchClickHandler(new View.OnClickListener() {
			@Override
			public void onClick(View p_view) {

				if (m_handler != null)
					m_handler.onWatchClicked();
			}
		});

		m_uiError.addTo(UIAuthResult.this);
	}
}
