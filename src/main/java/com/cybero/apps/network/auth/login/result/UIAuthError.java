/*
 * Shows the auth error layout and exposes its retry button so an owner can attach a click
 * listener; the button is only found once init has inflated the layout.
 */
package com.cybero.apps.network.auth.login.result;

import android.content.Context;
import android.view.View;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;

public class UIAuthError extends UIComponent {

	protected View m_uiRetryBtn;

	public UIAuthError(Context p_context) {

		super(p_context);
	}

	/*
	 * public methods
	 */

	public void setRetryClickHandler(View.OnClickListener p_value) {

		m_uiRetryBtn.setOnClickListener(p_value);
	}

	/*
	 * life cycle
	 */

	@Override
	protected void init() {

		super.init();

		setContentView(R.layout.auth_error);

		m_uiRetryBtn = findViewById(R.id.retryBtn);
	}
}
