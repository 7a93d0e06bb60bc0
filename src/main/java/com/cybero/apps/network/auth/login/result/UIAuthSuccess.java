/*
 * Shows the auth success layout and exposes its watch button so an owner can attach a click
 * listener; the button is only found once init has inflated the layout.
 */
package com.cybero.apps.network.auth.login.result;

import android.content.Context;
import android.view.View;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;

public class UIAuthSuccess extends UIComponent {

	protected View m_uiWatchBtn;

	public UIAuthSuccess(Context p_context) {

		super(p_context);
	}

	/*
	 * public methods
	 */

	public void setWatchClickHandler(View.OnClickListener p_value) {

		m_uiWatchBtn.setOnClickListener(p_value);
	}

	/*
	 * life cycle
	 */

	@Override
	protected void init() {

		super.init();

		setContentView(R.layout.auth_success);

		m_uiWatchBtn = findViewById(R.id.watchBtn);
	}
}
