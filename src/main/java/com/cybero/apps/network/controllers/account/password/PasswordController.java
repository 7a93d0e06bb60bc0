/*
 * Hosts the password-reset form and turns a submitted email into an account request. init injects
 * the managers, builds a load indicator and the form, and routes the form's email callback to
 * onResetPasswordRequested. That method shows the indicator while the request runs, then removes
 * it and has the form show either success or the error. reset takes the indicator away and clears
 * the form.
 */
package com.cybero.apps.network.controllers.account.password;

import android.content.Context;

import com.cybero.apps.network.widgets.UILoadIndicator;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.ioc.Injection;
import com.jalsator.utils.InputUtil;
import com.jalsator.widget.UIComponent;
import com.valdano.memberservices.dalton.AccountManager;

import javax.inject.Inject;

public class PasswordController extends UIComponent
{
	@Inject protected TrackingManager m_trackingMgr;
	@Inject protected AccountManager m_userMgr;
	
	protected UILoadIndicator m_uiLoader;
	protected UIPasswordReset m_uiPasswordReset;
	
	public PasswordController(Context context)
	{
		super(context);
	}
	
	public void reset()
	{
		m_uiLoader.remove();
		m_uiPasswordReset.reset();
	}
	
	@Override 
	protected void init()
	{
		super.init();
		
		Context context = getContext();
		Injection.inject(getContext(), this);
		
		m_uiLoader = new UILoadIndicator(context);
		
		m_uiPasswordReset = new UIPasswordReset(context);
		// The form calls this only after its own email check passes on submit.
		m_uiPasswordReset.setEmailConsumer(this::onResetPasswordRequested);
		
		this.addView(m_uiPasswordReset);
	}
	
	@Override 
	protected void onPause()
	{
		super.onPause();
		
		InputUtil.hideSoftInput(this);
	}
	
	@Override 
	protected void onResume()
	{
		super.onResume();
	}
	
	protected void onResetPasswordRequested(String email)
	{	
		// The loader is placed over the form; both subscribe branches and reset remove it again.
		this.addView(m_uiLoader);
		
		// The success result itself is unused; only its arrival switches the form to the success
		// status.
		m_userMgr.requestPasswordReset(email).subscribe(result -> 
		{
			m_uiLoader.remove();
			m_uiPasswordReset.showSuccess();
		}
		, error -> 
		{
			m_uiLoader.remove();
			m_uiPasswordReset.showException(error);
		});
	}
}
