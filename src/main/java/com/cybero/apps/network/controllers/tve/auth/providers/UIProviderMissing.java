/*
 * A panel built from the tve_auth_provider_missing layout whose only control is a close button
 * that runs an action supplied by the caller.
 */
package com.cybero.apps.network.controllers.tve.auth.providers;

import android.content.Context;
import android.view.View;

import com.cybero.apps.network.R;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

public class UIProviderMissing extends UIComponent
{
	//----------------------------------------
	// Properties
	//----------------------------------------

	protected View m_uiCloseBtn;

	//----------------------------------------
	// Constructor
	//----------------------------------------

	public UIProviderMissing(Context context)
	{
		super(context);
	}

	//----------------------------------------
	// Setters
	//----------------------------------------

	public void setCloseAction(Action action)
	{
		// m_uiCloseBtn is assigned in init(), so this works only once init() has run; a later call
		// replaces the earlier listener.
		m_uiCloseBtn.setOnClickListener(view -> action.perform());
	}

	//----------------------------------------
	// UIComponent Methods
	//----------------------------------------

	@Override
	protected void init()
	{
		super.init();

		setContentView(R.layout.tve_auth_provider_missing);

		m_uiCloseBtn = findViewById(R.id.closeBtn);
	}
}
