/*
 * Hosts a UILogin form and carries out the requests it emits through the injected AccountManager,
 * showing a load indicator while each one runs. Site logins, social logins and verification
 * resends each add the loader and subscribe to the manager's result. On success they pass the User
 * to the user consumer or show a success message; on failure the form shows the error. A failed
 * social login can instead lead to fetching a conflicting account for linking, or to the pending
 * registration consumer. Injection and the consumer holders are set up in init before the form is
 * built.
 */
package com.cybero.apps.network.controllers.account.login;

import android.content.Context;

import com.cybero.apps.network.AppData;
import com.cybero.apps.network.R;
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
import com.valdano.memberservices.dalton.data.PendingVerification;
import com.valdano.memberservices.dalton.data.User;
import com.valdano.memberservices.dalton.error.AccountError;
import com.valdano.memberservices.dalton.error.ErrorIdentifier;
import com.valdano.memberservices.dalton.error.ErrorResponse;
import com.valdano.memberservices.dalton.services.params.LoginParams;
import com.valdano.memberservices.dalton.services.params.SocialLoginParams;

import javax.inject.Inject;

public class LoginController extends UIComponent
{
	/* Properties */
	@Inject
	protected AppData m_appData;
	protected NestedConsumer<ConflictingAccount> m_conflictingAccountConsumer;

	protected NestedConsumer<PendingRegistration> m_pendingRegistrationConsumer;

	@Inject
	protected AccountManager m_profileMgr;

	protected NestedConsumer<User> m_userConsumer;

	@Inject
	protected TrackingManager m_trackingMgr;

	protected UILoadIndicator m_uiLoader;

	protected UILogin m_uiLogin;
	
	
	/* Constructors */
	public LoginController(Context context)
	{
		super(context);
	}
	
	
	/* Public Methods */
	public void setConflictingAccount(ConflictingAccount account)
	{
		m_uiLogin.setConflictingAccount(account);
	}
	
	@SuppressWarnings("SameParameterValue")
	public void setConflictingAccountConsumer(Consumer<ConflictingAccount> consumer)
	{
		m_conflictingAccountConsumer.consumer = consumer;
	}
	
	@SuppressWarnings("SameParameterValue")
	public void setPasswordResetAction(final Action action)
	{
		m_uiLogin.setPasswordResetAction(action);
	}
	
	@SuppressWarnings("SameParameterValue")
	public void setPendingRegistrationConsumer(Consumer<PendingRegistration> consumer)
	{
		m_pendingRegistrationConsumer.consumer = consumer;
	}
	
	@SuppressWarnings("SameParameterValue")
	public void setRegisterAction(final Action action)
	{
		m_uiLogin.setRegisterAction(action);
	}
	
	@SuppressWarnings("unused")
	public void setUnverifiedCredentials(LoginParams credentials)
	{
		// The loader and form are cleared first, then the credentials are filled in and the
		// verification instructions are shown as a positive status.
		reset();
		m_uiLogin.setLoginCredentials(credentials);
		m_uiLogin.showSuccess(R.string.account_pending_verification_instructions);
	}
	
	public void setUserConsumer(Consumer<User> consumer)
	{
		m_userConsumer.consumer = consumer;
	}
	
	public void reset()
	{
		m_uiLoader.remove();
		m_uiLogin.reset();
	}
	
	
	/* Protected Methods */
	@Override
	protected void init()
	{
		super.init();
		final Context context = getContext();
		// Injection runs before anything else, because the handlers below use m_profileMgr and
		// m_appData and onResume uses m_trackingMgr.
		Injection.inject(getContext(), this);

		m_conflictingAccountConsumer = new NestedConsumer<>();
		m_pendingRegistrationConsumer = new NestedConsumer<>();
		m_userConsumer = new NestedConsumer<>();
		
		m_uiLoader = new UILoadIndicator(context);
		
		m_uiLogin = new UILogin(context);
		// The form's three outputs are routed to the request handlers below.
		m_uiLogin.setLoginCredentialsConsumer(this::onSiteLoginRequested);
		m_uiLogin.setPendingVerificationConsumer(this::onSendVerificationRequested);
		m_uiLogin.setSocialLoginConsumer(this::onSocialLoginRequested);
		addView(m_uiLogin);
	}
	
	protected void setUser(User user)
	{
		// The loader is taken down before the user goes on, so whatever the consumer shows is not
		// covered by it.
		m_uiLoader.remove();
		m_userConsumer.accept(user);
	}
	
	protected void setupLoginForLinkingAccount(String identifier)
	{
		// Called from a failed social login while its loader is still shown; the loader stays
		// until this lookup ends, and on success both the consumer and the form receive the
		// account.
		m_profileMgr.getConflictingAccount(identifier)
				.subscribe(
						result -> {
							m_conflictingAccountConsumer.accept(result);
							m_uiLogin.setConflictingAccount(result);
							m_uiLoader.remove(); },
						error -> {
							m_uiLogin.showException(error);
							m_uiLoader.remove(); }
				);
	}
	
	
	/* Handlers */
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
		TrackingUtil.trackOnResume(new PageViewedTrack("sign in", "streams", "chat"), m_trackingMgr, this);
	}

	protected void onSendVerificationRequested(PendingVerification verification)
	{
		// Each request adds the loader, and both of its callbacks remove it again.
		addView(m_uiLoader);
		m_profileMgr.resendVerification(verification.getAuthToken().getRawToken())
				.subscribe(result -> {
					m_uiLoader.remove();
					m_uiLogin.showSuccess(R.string.account_pending_verification_sent); },
						error -> {
							m_uiLoader.remove();
							m_uiLogin.showException(error); }
				);
	}
	
	protected void onSiteLoginRequested(LoginParams credentials)
	{
		addView(m_uiLoader);
		m_profileMgr.login(credentials)
				.subscribe(result -> {
					setUser(result);
				}, error -> {
					m_uiLoader.remove();
					// When the app has no chat, a ChatUnavailableException replaces the real
					// error, so the form shows the chat-unavailable text instead.
					m_uiLogin.showException(m_appData.getChat() == null ? new ChatUnavailableException() : error); }
				);
	}
	
	protected void onSocialLoginRequested(SocialLoginParams credentials)
	{
		addView(m_uiLoader);
		m_profileMgr.login(credentials)
				.subscribe(result -> {
					setUser(result);
				}, error -> {
					// Traced cases: a cancelled authentication is marked handled and only removes
					// the loader; identityInUse hands off to account linking; a pending
					// registration goes to its consumer; anything else removes the loader and
					// shows a message.
					boolean isHandled = false;
					if (error instanceof ErrorResponse)
					{
						ErrorResponse errors = (ErrorResponse) error;

						isHandled = errors.hasError(ErrorIdentifier.authenticationCancelled);

						// identityInUse is checked before a pending registration, so a response
						// carrying both goes to account linking.
						AccountError identityError = errors.getError(ErrorIdentifier.identityInUse);
						if (identityError != null)
						{
							isHandled = true;
							setupLoginForLinkingAccount((String) identityError.getData());

						}
						else if (errors.getError(ErrorIdentifier.accountPendingRegistration) != null)
						{
							isHandled = true;
							// The consumer is only called when the error data really is a
							// PendingRegistration, but the loader is removed and the error counts
							// as handled either way.
							if (errors.getError(ErrorIdentifier.accountPendingRegistration).getData() instanceof PendingRegistration)
							{
								PendingRegistration pendingRegistration = (PendingRegistration) errors.getError(ErrorIdentifier.accountPendingRegistration).getData();
								m_pendingRegistrationConsumer.accept(pendingRegistration);
							}

							m_uiLoader.remove();
						}
						else
						{
							m_uiLoader.remove();
						}
					}
					else
					{
						m_uiLoader.remove();
					}

					// Handled cases show no message; the same chat check as for site login decides
					// which exception the form displays.
					if (!isHandled)
					{
						m_uiLogin.showException(m_appData.getChat() == null ? new ChatUnavailableException() : error);
					}
				});
	}
}
