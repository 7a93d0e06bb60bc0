/*
 * Runs the sign-up screen. It shows either a registration form or a loading indicator, and sends
 * form submissions and social-login requests to the injected account manager. A success hands the
 * user to the user consumer. Error responses are sorted by identifier into a verification
 * hand-off, a pending-registration form mode, a conflicting-account lookup or an on-screen
 * exception. init must run before any setter or handler, because it injects the services and
 * builds the consumers, loader and form they use.
 */
package com.cybero.apps.network.controllers.account.register;

import android.content.Context;

import com.cybero.account.services.ValidateUsernameService;
import com.cybero.apps.network.AppData;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.analytics.utils.TrackingUtil;
import com.cybero.apps.network.widgets.UILoadIndicator;
import com.cybero.chat.exceptions.ChatUnavailableException;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.ioc.Injection;
import com.jalsator.utils.InputUtil;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.UIComponent;
import com.valdano.memberservices.dalton.AccountManager;
import com.valdano.memberservices.dalton.data.ConflictingAccount;
import com.valdano.memberservices.dalton.data.PendingRegistration;
import com.valdano.memberservices.dalton.data.User;
import com.valdano.memberservices.dalton.error.ErrorIdentifier;
import com.valdano.memberservices.dalton.error.ErrorResponse;
import com.valdano.memberservices.dalton.services.params.LoginParams;
import com.valdano.memberservices.dalton.services.params.RegisterParams;
import com.valdano.memberservices.dalton.services.params.SocialLoginParams;

import javax.inject.Inject;

public class RegisterController extends UIComponent
{
	@Inject protected AccountManager m_profileMgr;

	/**
	 * These wrappers are created once in init, and the public setters only replace their consumer
	 * field, so the form callbacks bound in init stay in place.
	 */
	protected NestedConsumer<ConflictingAccount> m_conflictingAccountConsumer;
	protected PendingRegistration m_pendingRegistration;
	@Inject protected AppData m_appData;
	protected UILoadIndicator m_uiLoader;
	protected UIRegister m_uiRegister;
	protected NestedConsumer<LoginParams> m_unverifiedCredentialsConsumer;
	protected NestedConsumer<User> m_userConsumer;
	@Inject protected TrackingManager m_trackingMgr;
	@Inject protected ValidateUsernameService m_validateUsernameService;

	public RegisterController(Context context)
	{
		super(context);
	}

	public void setConflictingAccountConsumer(Consumer<ConflictingAccount> value)
	{
		m_conflictingAccountConsumer.consumer = value;
	}

	/**
	 * Also pushes the value to the form, which then switches between password fields and
	 * instruction text; null returns it to the plain form.
	 */
	public void setPendingRegistration(PendingRegistration value)
	{
		m_pendingRegistration = value;
		m_uiRegister.setPendingRegistration(value);
	}

	public void setLoginAction(Action value)
	{
		m_uiRegister.setLoginAction(value);
	}

	public void setPrivacyAction(Action value)
	{
		m_uiRegister.setPrivacyAction(value);
	}

	public void setTermsAction(Action value)
	{
		m_uiRegister.setTermsAction(value);
	}

	public void setUnverifiedCredentialsConsumer(Consumer<LoginParams> value)
	{
		m_unverifiedCredentialsConsumer.consumer = value;
	}

	public void setUserConsumer(Consumer<User> value)
	{
		m_userConsumer.consumer = value;
	}

	public void reset()
	{
		// Puts the form back on screen before clearing state, so a reset during a request leaves
		// no loader showing.
		showLoader(false);

		m_pendingRegistration = null;
		m_uiRegister.reset();
	}

	/**
	 * Looks up the account that holds an identity already in use. On success or error it removes
	 * the loader that onSocialLoginRequested left up; on error the form shows the error and the
	 * consumer is not called.
	 */
	protected void getConflictingAccount(String identity)
	{
		m_profileMgr.getConflictingAccount(identity).subscribe(
				conflicting_account_response -> {
					m_uiLoader.remove();
					m_conflictingAccountConsumer.accept(conflicting_account_response);
				},
				error ->
				{
					m_uiRegister.showException(error);
					m_uiLoader.remove();
				});
	}

	@Override
	protected void init()
	{
		super.init();

		Context context = getContext();
		// Injection has to come before the form is given the username service below, or the form
		// would receive null.
		Injection.inject(getContext(), this);

		m_conflictingAccountConsumer = new NestedConsumer<>();
		m_unverifiedCredentialsConsumer = new NestedConsumer<>();
		m_userConsumer = new NestedConsumer<>();

		m_uiLoader = new UILoadIndicator(context);

		m_uiRegister = new UIRegister(context);
		m_uiRegister.setRegistrationConsumer(this::onRegisterRequested);
		m_uiRegister.setSocialLoginConsumer(this::onSocialLoginRequested);
		m_uiRegister.setValidateUsernameService(m_validateUsernameService);

		showLoader(false);
	}

	/**
	 * Success path for both register and social login. showLoader's removeAllViews also drops a
	 * loader that social login added over the form.
	 */
	protected void setUser(User value)
	{
		showLoader(false);
		m_userConsumer.accept(value);
	}

	protected void showLoader(boolean state)
	{
		// Clears every child first so only one of loader or form is shown.
		removeAllViews();
		addView(state ? m_uiLoader : m_uiRegister);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		InputUtil.hideSoftInput(this);
	}

	/**
	 * For an ErrorResponse, authenticationCancelled just returns to the form.
	 * accountPendingVerification without identityInUse sends the submitted credential, identity
	 * type and principal to the unverified-credentials consumer and leaves the loader up. Anything
	 * else shows the error. For example, a response holding both identityInUse and
	 * accountPendingVerification ends with the exception shown.
	 */
	protected void onRegisterRequested(RegisterParams value)
	{
		showLoader(true);
		m_profileMgr.register(value).subscribe(
				this::setUser,
				error ->
				{
					if(error instanceof ErrorResponse)
					{
						ErrorResponse error_response = ((ErrorResponse)error);
						boolean is_handled = error_response.hasError(ErrorIdentifier.authenticationCancelled);
						if(is_handled)
							showLoader(false);

						if(
								error_response.getError(ErrorIdentifier.identityInUse) == null && error_response.getError(ErrorIdentifier.accountPendingVerification) != null)
						{
							is_handled = true;
							m_unverifiedCredentialsConsumer.accept(new LoginParams(value.getCredential(), value.getIdentityType(), value.getPrincipal()));
						}

						if(!is_handled)
						{
							showLoader(false);
							// When the app data has no chat, a ChatUnavailableException is shown
							// in place of the server error.
							m_uiRegister.showException(m_appData.getChat()!=null ? error : new ChatUnavailableException());
						}
					}
					else
					{
						showLoader(false);
						m_uiRegister.showException(m_appData.getChat()!=null ? error : new ChatUnavailableException());
					}
				});
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		TrackingUtil.trackOnResume(new PageViewedTrack("register", "streams", "chat"), m_trackingMgr, this);
	}

	protected void onSocialLoginRequested(SocialLoginParams params)
	{
		// Adds the loader on top of the form without removing it, so the handlers below take it
		// off with m_uiLoader.remove().
		addView(m_uiLoader);
		m_profileMgr.login(params).subscribe(
				this::setUser,
				error ->
				{
					if(error instanceof ErrorResponse)
					{
						ErrorResponse error_response = ((ErrorResponse)error);
						boolean is_handled = error_response.hasError(ErrorIdentifier.authenticationCancelled);

						// With no identityInUse, the loader comes off. A pending-registration
						// error's data is cast to PendingRegistration and switches the form into
						// that mode. Pending verification counts as handled with nothing shown,
						// and so does a cancelled login.
						if(error_response.getError(ErrorIdentifier.identityInUse) == null)
						{
							m_uiLoader.remove();
							if(error_response.getError(ErrorIdentifier.accountPendingRegistration) != null)
							{
								setPendingRegistration((PendingRegistration)error_response.getError(ErrorIdentifier.accountPendingRegistration).getData());
								is_handled = true;
							}
							else if(error_response.getError(ErrorIdentifier.accountPendingVerification) != null)
								is_handled = true;
						}
						else
						{
							// The loader stays up until getConflictingAccount's lookup finishes.
							is_handled = true;
							getConflictingAccount((String) error_response.getError(ErrorIdentifier.identityInUse).getData());
						}

						if(!is_handled)
							m_uiRegister.showException(m_appData.getChat()!=null ? error : new ChatUnavailableException());
					}
					else
					{
						m_uiLoader.remove();
						m_uiRegister.showException(m_appData.getChat()!=null ? error : new ChatUnavailableException());
					}
				});
	}
}
