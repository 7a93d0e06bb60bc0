/*
 * A panel that shows a message text and a close button whose click runs an action supplied by the
 * caller.
 */
package com.cybero.apps.network.controllers.tve.auth.providers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

public class UIProviderDarkState extends UIComponent
{
	//----------------------------------------
	// Properties
	//----------------------------------------

	protected View m_uiCloseBtn;
	protected TextView m_uiText;

	//----------------------------------------
	// Constructor
	//----------------------------------------

	public UIProviderDarkState(Context context)
	{
		super(context);
	}

	//----------------------------------------
	// Setters
	//----------------------------------------

	public void setCloseAction(Action action)
	{
		// Both setters use views found in init(), so they work only once init() has run. Each call
		// replaces the previous click listener.
		m_uiCloseBtn.setOnClickListener(view -> action.perform());
	}

	public void setText(String text)
	{
		m_uiText.setText(text);
	}

	//----------------------------------------
	// UIComponent Methods
	//----------------------------------------

	@Override
	protected void init()
	{
		super.init();

		setContentView(R.layout.tve_auth_provider_darkstate);

		m_uiCloseBtn = findViewById(R.id.closeBtn);
		m_uiText = (TextView) findViewById(R.id.text);
	}
}
