/*
 * Drives TV-provider authentication through the Authentication singleton. initialize configures
 * the requestor, and the service then reports back through the AuthenticationCallbackListener
 * methods, with setAuthenticationStatus deciding what each status means. The flags m_initialized,
 * m_checkingAuth, m_clearingProvider and m_loggingOut record which request is pending; the
 * single-use init, login, logout, metadata and token handlers receive results; and AuthStateEvent
 * objects are posted on the Otto bus. Handler calls are posted to the Looper of the thread that
 * last entered a public method, through defineThreadHandler. initialize must run first because it
 * creates m_authService.
 */
package com.valdano.tve;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import com.adobe.adobepass.accessenabler.models.Event;
import com.adobe.adobepass.accessenabler.models.MetadataKey;
import com.adobe.adobepass.accessenabler.models.MetadataStatus;
import com.jalsator.data.AsyncDataHandler;
import com.squareup.otto.Bus;
import com.valdano.android.adobe.Authentication;
import com.valdano.android.adobe.AuthenticationCallbackListener;
import com.valdano.android.adobe.Provider;
import com.valdano.geo.GeoLocationService;

import java.io.InputStream;
import java.util.ArrayList;

public class AuthManager implements AuthenticationCallbackListener, AuthDialogHandler
{
	/** Protected Properties */

	protected boolean m_authenticated;
	protected GeoLocationService m_geoLocationService;
	protected boolean m_initialized;
	protected IAuthLoginHandler m_loginHandler;
	protected String m_userID;
	protected Bus m_dispatcher;

	/**
	 * Set when the user clears the chosen provider, so the next status callback is not taken as a
	 * login or logout result. setAuthenticationStatus and onClosed reset it.
	 */
	protected boolean m_clearingProvider;
	/**
	 * True from checkAuthentication until the result is dispatched or the status turns out
	 * unchanged.
	 */
	protected boolean m_checkingAuth;
	protected IAuthDialog m_authDialog;
	protected IAuthDialogFactory m_authDialogFactory;
	protected Authentication m_authService;
	protected TVEConfig m_config;
	protected String m_geoLocation;
	protected AuthInitHandler m_initHandler;
	/**
	 * Set by logout. navigateToUrl consumes it to run one authentication check after the logout
	 * page loads.
	 */
	protected boolean m_loggingOut;
	protected AuthLogoutHandler m_logoutHandler;
	/**
	 * Rebuilt on every public entry point, so callbacks go to the Looper of the most recent
	 * calling thread.
	 */
	protected Handler m_threadHandler;
	protected AuthMetadataHandler m_metadataHandler;
	/**
	 * Stores the id of the last provider used, which dispatchProviderManifest uses to skip the
	 * provider list.
	 */
	protected ProviderCookie m_providerCookie;
	protected Provider m_selectedProvider;
	protected WebView m_uiWebView;
	protected AuthTokenHandler m_tokenHandler;

	/** Constructor */

	public AuthManager()
	{
		// Without a supplied bus, events go to a private Bus that only addListener subscribers
		// see.
		this(new Bus());
	}

	public AuthManager(Bus p_dispatcher)
	{
		m_dispatcher = p_dispatcher;
		m_authenticated = false;
		m_clearingProvider = false;
		m_initialized = false;
		m_loggingOut = false;
	}

	/** Public Methods */

	public Boolean isAuthenticated() {
		return m_authenticated;
	}

	public Boolean isInitialized() {
		return m_initialized;
	}

	public Provider getSelectedProvider() {
		return m_selectedProvider;
	}

	public String getUserID() {
		return m_userID;
	}

	public void setAuthDialogFactory(IAuthDialogFactory p_value) {
		m_authDialogFactory = p_value;
	}

	public void addListener(Object p_value) {
		m_dispatcher.register(p_value);
	}

	/**
	 * Drops the stored handlers so that later service callbacks for them are ignored. The service
	 * requests themselves keep running, and m_loginHandler is left in place.
	 */
	public void cancelPendingRequests()
	{
		m_initHandler = null;
		m_logoutHandler = null;
		m_metadataHandler = null;
		m_tokenHandler = null;
	}

	public void checkAuthentication()
	{
		// The result arrives in setAuthenticationStatus. When the state changed, it is posted as
		// an AuthStateEvent.
		defineThreadHandler();
		m_checkingAuth = true;
		m_authService.checkAuthentication();
	}

	public void getAuthMetadata(MetadataKey p_key, AuthMetadataHandler p_handler)
	{
		defineThreadHandler();
		// Only one metadata handler is kept. A second call replaces the first, and the next
		// setMetadataStatus goes to whichever handler is current.
		m_metadataHandler = p_handler;
		m_authService.getMetadata(p_key);
	}

	public void getAuthToken(AuthTokenHandler p_handler)
	{
		// When not authenticated, nothing is requested and p_handler is never called.
		if(m_authenticated)
		{
			defineThreadHandler();
			m_tokenHandler = p_handler;
			m_authService.checkAuthorization(m_config.propertyID);
		}
	}

	public AuthManager initialize(Context p_appContext, TVEConfig p_config, int p_credentialsID, AuthInitHandler p_handler)
	{
		// A call made while a previous initialization is still pending is ignored and returns
		// this. A null p_handler leaves this guard open.
		if(m_initHandler == null)
		{
			m_config = p_config;
			m_initialized = false;
			m_initHandler = p_handler;
			defineThreadHandler();
			m_clearingProvider = false;
			m_geoLocationService = new GeoLocationService();

			try
			{
				// openRawResource throws for an unknown resource id, which lands in the catch
				// below.
				InputStream credentialStore = p_appContext.getResources().openRawResource(p_credentialsID);
				m_uiWebView = new WebView(p_appContext);
				m_providerCookie = new ProviderCookie(p_appContext);
				m_authService = Authentication.getInstance();
				m_authService.setAuthenticationCallbackListener(this);
				m_authService.setWebView(m_uiWebView);
				m_authService.setRequestor(p_appContext, p_config.propertyID, p_config.providerConfigURL, p_config.providerDeviceID,
					p_config.propertyID, p_config.authServiceURL, credentialStore);
			}
			catch (Exception e)
			{
				// A setup failure is reported synchronously as status 0 on the calling thread.
				// Success comes later: setRequestorComplete(1) leads to checkAuthentication, then
				// setAuthenticationStatus, then setInitialized.
				if(m_initHandler != null)
				{
					m_initHandler.onAuthInitCompleted(0);
				}
				m_initHandler = null;
			}
		}

		return this;
	}

	public void login(Context p_context, IAuthLoginHandler p_handler)
	{
		// Does nothing, and never calls p_handler, unless initialized and not yet authenticated.
		// setAuthDialogFactory must have been called first.
		if(m_initialized && !m_authenticated)
		{
			cancelPendingRequests();
			defineThreadHandler();
			m_loginHandler = p_handler;

			// The start callback is posted, so on a Looper thread it runs after login returns.
			dispatchAuthLoginStarted();

			m_authDialog = m_authDialogFactory.getDialog(p_context, (TVEConfig)m_config.clone());
			m_authDialog.setListener(this);
			m_authDialog.show();
			// Routes the service's pages into the dialog's web view. onClosed switches back to
			// m_uiWebView.
			m_authService.setWebView(m_authDialog.getWebView());
			m_authService.getAuthentication();
		}
	}

	public void logout()
	{
		if(isAuthenticated())
		{
			defineThreadHandler();

			// A placeholder handler makes setAuthenticationStatus take its logout branch, which
			// posts AuthStateEvent(false) even when no caller handler was given.
			if(m_logoutHandler == null)
			{
				m_logoutHandler = new AuthLogoutHandler() {
					@Override
					public void onAuthLogoutCompleted() {}
				};
			}

			m_loggingOut = true;
			m_authService.logout();
		}
	}

	public void logout(AuthLogoutHandler p_handler)
	{
		if(isAuthenticated())
		{
			// The handler is stored only while authenticated, so it is silently dropped otherwise.
			m_logoutHandler = p_handler;
			logout();
		}
	}

	public void removeListener(Object p_value) {
		m_dispatcher.unregister(p_value);
	}

	/** Protected Methods */

	protected void defineThreadHandler() {
		// Looper.myLooper() is null on a thread without a Looper, so public methods must be called
		// from a Looper thread such as the main thread.
		m_threadHandler = new Handler(Looper.myLooper());
	}

	protected void dispatchAuthLogin()
	{
		// Needs both the user id (from onSendTrackingData) and the provider (from
		// selectedProvider). Whichever arrives second triggers the dispatch.
		if(m_userID != null && m_selectedProvider != null && m_threadHandler != null)
		{
			// Captured before setInitialized runs, so the dialog can tell a login made during
			// initialization apart from a later one.
			final boolean initializingFlag = !m_initialized;

			// During an explicit check, only the state event is posted; the login handler and the
			// cookie are left alone.
			if(m_checkingAuth)
			{
				dispatchCheckAuthResult();
			}

			else
			{
				setInitialized();
				m_providerCookie.setProviderID(getSelectedProvider().getMVPD());
				m_threadHandler.post(new Runnable() { public void run()
				{
					if(m_loginHandler != null)
					{
						m_loginHandler.onAuthLoginSucceeded();
					}
					m_dispatcher.post(new AuthStateEvent(true, getSelectedProvider(), getUserID()));
					if(m_authDialog != null)
					{
						m_authDialog.showProviderLoginResult(true, initializingFlag);
					}
				}});
			}
		}
	}

	protected void dispatchAuthLoginStarted()
	{
		m_threadHandler.post(new Runnable() { public void run()
		{
			if(m_loginHandler != null)
			{
				m_loginHandler.onAuthLoginStarted();
			}
		}});
	}

	protected void dispatchCheckAuthResult()
	{
		// The flag is cleared before posting, so repeated calls post at most one AuthStateEvent.
		if(m_checkingAuth)
		{
			m_checkingAuth = false;

			if(m_threadHandler != null)
			{
				m_threadHandler.post(new Runnable() { public void run() {
					m_dispatcher.post(new AuthStateEvent(m_authenticated));
				}});
			}
		}
	}

	protected void dispatchProviderManifest(final ArrayList<Provider> p_providers)
	{
		if(m_threadHandler != null)
		{
			final ProviderManifest manifest = new ProviderManifest();
			manifest.lastUsedProvider = ProviderUtil.getProviderByMVPDID(m_providerCookie.getProviderID(), p_providers);
			manifest.rawList = p_providers;
			manifest.sortedList = ProviderUtil.getAlphaSortedList(p_providers);
			manifest.primaryList = ProviderUtil.getPrimaryList(m_geoLocation, p_providers);

			// If the cookie's provider is still in the list and not in its dark phase, it is
			// reselected automatically and the list is never shown. Otherwise the dialog shows the
			// list.
			if(manifest.lastUsedProvider != null && !manifest.lastUsedProvider.isInDarkPhase)
			{
				m_authService.setSelectedProvider(manifest.lastUsedProvider.getMVPD());
			}
			else
			{
				m_threadHandler.post(new Runnable() { public void run() {
					if(m_authDialog != null)
					{
						m_authDialog.showProviderList(manifest);
					}
				}});
			}
		}
	}

	protected void setInitialized()
	{
		// Runs once. The handler is nulled inside the posted runnable, so onAuthInitCompleted(1)
		// fires at most once.
		if(!m_initialized)
		{
			m_initialized = true;
			if(m_initHandler != null && m_threadHandler != null)
			{
				m_threadHandler.post(new Runnable() {
					public void run()
					{
						if(m_initHandler != null)
						{
							m_initHandler.onAuthInitCompleted(1);
						}
						m_initHandler = null;
					}
				});
			}
		}
	}

	/** AuthenticationCallbackListener Methods */

	@Override
	public void displayProviderDialog(final ArrayList<Provider> p_providers)
	{
		// Ignored when no dialog is open. The geolocation is fetched once, cached in
		// m_geoLocation, and then used to build the primary list.
		if(m_authDialog != null)
		{
			if(m_geoLocation == null)
			{
				m_geoLocationService.get(m_threadHandler, new AsyncDataHandler() {
					public void onSucceeded(Object p_response)
					{
						m_geoLocation = (String) p_response;
						dispatchProviderManifest(p_providers);
					}
				});
			}

			else
			{
				dispatchProviderManifest(p_providers);
			}
		}
	}

	@Override
	public void hideWebView() { }

	@Override
	public void navigateToUrl(final String p_URL)
	{
		final WebView targetView;
		final Context context;

		// Loads into the dialog's web view while a dialog is open, and otherwise into the hidden
		// m_uiWebView.
		if(m_authDialog != null)
		{
			context = m_authDialog.getContext();
			targetView = m_authDialog.getWebView();
		}

		else
		{
			context = m_uiWebView.getContext();
			targetView = m_uiWebView;
		}

		// Posted to the main Looper because WebView methods must run on the UI thread.
		new Handler(context.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				targetView.clearView();
				targetView.loadUrl(p_URL);

				// After a logout page loads, checking authentication again produces the status
				// callback that completes the logout.
				if(m_loggingOut)
				{
					m_authService.checkAuthentication();
					m_loggingOut = false;
				}
			}
		});
	}

	@Override
	public void onProviderSelected(Provider p_provider)
	{
		m_selectedProvider = p_provider;
		// A null provider means the user asked to choose again. The flag stops the resulting
		// status callback from being routed, getAuthentication restarts the flow, and the cookie
		// is cleared.
		if(p_provider == null)
		{
			m_clearingProvider = true;
			m_authService.setSelectedProvider(null);
			m_authService.getAuthentication();
			m_providerCookie.setProviderID(null);
		}
		else
		{
			m_authService.setSelectedProvider(p_provider.getMVPD());
		}
	}

	@Override
	public void onClosed()
	{
		// Reports completed or cancelled to the login handler exactly once and then drops it. An
		// unauthenticated close also clears the provider, and the service goes back to the hidden
		// web view.
		if(m_authDialog != null)
		{
			m_clearingProvider = false;
			if(m_loginHandler != null)
			{
				if(m_authenticated)
				{
					m_loginHandler.onAuthLoginCompleted();
				}
				else
				{
					m_loginHandler.onAuthLoginCancelled();
				}
				m_loginHandler = null;
			}

			if(!m_authenticated)
			{
				m_authService.setSelectedProvider(null);
				m_selectedProvider = null;
			}
			m_authDialog.setListener(null);
			m_authDialog = null;
			m_authService.setWebView(m_uiWebView);
		}
	}

	@Override
	public void selectedProvider(Provider p_provider)
	{
		// The service's answer to getSelectedProvider; it is paired with m_userID in
		// dispatchAuthLogin.
		m_selectedProvider = p_provider;
		dispatchAuthLogin();
	}

	@Override
	public void setAuthenticationStatus(final int p_status, final String p_errorCode)
	{
		// Status 1 means logged in. Branch order matters: initialization comes first, then a
		// pending logout, then a login failure, then an explicit check. For example, status 0
		// during initialization still reports init as complete through setInitialized.
		final boolean initializingFlag = !m_initialized;
		boolean clearingProvider = true;
		boolean loggedIn = p_status == 1;
		boolean stateChanged = false;

		// remember if provider is being cleared

		if((p_errorCode == null || !p_errorCode.equalsIgnoreCase("Provider not Selected Error")) && !m_clearingProvider)
		{
			clearingProvider = false;
		}

		// determine explicit state change

		if(loggedIn != m_authenticated)
		{
			m_authenticated = loggedIn;
			stateChanged = true;
		}

		// enforce invalid state

		if(!m_authenticated)
		{
			m_userID = null;
		}

		// route authentication state consequence

		if(!m_initialized && !clearingProvider)
		{
			// An authenticated start asks for the provider. dispatchAuthLogin then marks
			// initialization done once the user id is also known.
			if(m_authenticated)
			{
				m_authService.getSelectedProvider();
			}

			else
			{
				setInitialized();
				m_authService.setSelectedProvider(null);
			}
		}

		else if(m_logoutHandler != null)
		{
			m_threadHandler.post(new Runnable() { public void run() {
				m_logoutHandler.onAuthLogoutCompleted();
				m_logoutHandler = null;
				m_dispatcher.post(new AuthStateEvent(false));
				m_authService.setSelectedProvider(null);
			}});
		}

		else if(m_loginHandler != null && !clearingProvider)
		{
			// Only failure is handled here. A successful login is reported through
			// onSendTrackingData and selectedProvider instead.
			m_threadHandler.post(new Runnable() { public void run() {
				if(p_status != 1)
				{
					if(m_authDialog != null)
					{
						m_authDialog.showProviderLoginResult(false, initializingFlag);
					}
					m_authService.setSelectedProvider(null);
				}
			}});
		}

		else if(m_checkingAuth && !clearingProvider)
		{
			// A change to authenticated asks for the provider, and dispatchAuthLogin then posts
			// AuthStateEvent(true). A change to logged out posts the event directly. An unchanged
			// state ends the check with no event.
			if(stateChanged)
			{
				if(m_authenticated)
				{
					m_authService.getSelectedProvider();
				}

				else
				{
					m_authService.setSelectedProvider(null);
					dispatchCheckAuthResult();
				}
			}
			else
			{
				m_checkingAuth = false;
			}
		}

		// The user-initiated clear affects only this one status callback.
		m_clearingProvider = false;
	}

	@Override
	public void setMetadataStatus(final MetadataKey p_key, final MetadataStatus p_result)
	{
		if(m_metadataHandler != null)
		{
			m_threadHandler.post(new Runnable() { public void run() {
				// Checked again inside the runnable because cancelPendingRequests may null the
				// handler before the post runs.
				if(m_metadataHandler != null)
				{
					m_metadataHandler.onAuthMetadataReceived(p_key, p_result);
				}
				m_metadataHandler = null;
			}});
		}
	}

	@Override
	public void setMvpdConfigStatus(int p_status) {}

	@Override
	public void setRequestorComplete(final int p_status)
	{
		// Status 1 continues initialization with an authentication check. Any other status goes to
		// the init handler as is.
		if(p_status == 1)
		{
			m_authService.checkAuthentication();
		}
		else if(m_initHandler != null)
		{
			m_threadHandler.post(new Runnable() { public void run() {
				m_initHandler.onAuthInitCompleted(p_status);
				m_initHandler = null;
			}});
		}
	}

	@Override
	public void setToken(final String p_token, final String p_resourceID)
	{
		if(m_tokenHandler != null)
		{
			m_threadHandler.post(new Runnable() { public void run() {
				// Checked again because the handler may have been cancelled or replaced after the
				// post.
				if(m_tokenHandler != null)
	 			{
	 				m_tokenHandler.onAuthTokenRequestSucceeded(p_token);
	 			}
	 			m_tokenHandler = null;
			}});
		}
	}

	@Override
	public void showWebView()
	{
		// Asks an open dialog to show the provider's login page.
		if(m_threadHandler != null)
		{
			Log.i("AuthManager", "show provider login");
			m_threadHandler.post(new Runnable() { public void run() {
				if(m_authDialog != null)
				{
					m_authDialog.showProviderLogin();
				}
			}});
		}
	}

	@Override
	public void tokenRequestFailed(final String p_resourceID, final String p_errorCode, final String p_errorDescription)
	{
		if(m_tokenHandler != null)
		{
			m_threadHandler.post(new Runnable() { public void run() {
				// Checked again after the post, for the same reason as in setToken.
				if(m_tokenHandler != null)
	 			{
	 				m_tokenHandler.onAuthTokenRequestFailed(p_errorCode, p_errorDescription);
	 			}
	 			m_tokenHandler = null;
			}});
		}
	}

	/** Webview Callback Methods */

	@Override
	public void onSendTrackingData(Event p_event, ArrayList<String> p_values)
	{
		// A type-0 event whose first value is "true" is taken as a successful authentication. The
		// third value is the user id, and the literal "null" maps to null. p_values needs at least
		// three entries.
		if(p_event.getType() == 0 && p_values.get(0).equals("true"))
		{
			m_userID = "null".equals(p_values.get(2)) ? null : p_values.get(2);
			dispatchAuthLogin();
		}
	}

	@Override
	public void onWebviewProgressChanged(int p_percent)
	{
		Log.i("AuthManager", "has dialog:" + (m_authDialog != null) + " has provider:" + (m_selectedProvider != null) + " percent:" + p_percent);
	}
}
