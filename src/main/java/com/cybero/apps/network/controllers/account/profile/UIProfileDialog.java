/*
 * Modal dialog hosting a ProfileController whose close action dismisses the dialog; load and open
 * return this so they chain.
 */
package com.cybero.apps.network.controllers.account.profile;

import android.app.Dialog;
import android.content.Context;

import com.cybero.apps.network.R;

public class UIProfileDialog extends Dialog
{
	protected ProfileController m_uiView;
	
	public UIProfileDialog(Context context)
	{
		super(context, R.style.modal_theme);
		
		m_uiView = new ProfileController(context).setCloseAction(this::dismiss);
		
		//present the ui
		setContentView(m_uiView);
	}
	
	public UIProfileDialog load(String username)
	{
		m_uiView.load(username);
		return this;
	}
	
	public UIProfileDialog open()
	{
		show();
		return this;
	}

	@Override 
	public void onBackPressed()
	{
		// Back goes to the controller first, and the dialog closes only when goBack returns false.
		if(!m_uiView.goBack()) super.onBackPressed();
	}
}
