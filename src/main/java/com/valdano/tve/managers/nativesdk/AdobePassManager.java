/*
 * Wraps the Adobe Pass `Authentication` SDK behind Rx observables for initialization, login,
 * logout, authentication and authorization checks, metadata and media tokens. Each public request
 * stores a processor in a field, calls the SDK, and returns that processor. SDK callbacks are
 * posted to the main looper and handled by the `on…` methods, which complete and clear the
 * matching field. Initialization runs as a chain: `setRequestor`, then `onRequestorSetCompleted`,
 * `checkAuthentication`, `onAuthStatusReceived`, the selected provider plus `loadAuthNData`,
 * `finishAuthTokenCreation`, `dispatchAuthNLogin` and finally `setInitialized`. `setConfig` must
 * be called before `initialize`, `setAuthDialogFactory` before `login`, and `initialize` before
 * any call that uses `m_enabler`.
 */
package com.valdano.tve.managers.nativesdk;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.adobe.adobepass.accessenabler.models.Event;
import com.adobe.adobepass.accessenabler.models.MetadataKey;
import com.adobe.adobepass.accessenabler.models.MetadataStatus;
import com.jalsator.analytics.common.tracks.ProfileTrack;
import com.jalsator.data.StringSet;
import com.jalsator.dependencies.adobe.pass.common.IAdobePassManager;
import com.jalsator.dependencies.adobe.pass.common.data.AuthNToken;
import com.jalsator.dependencies.adobe.pass.common.data.MediaToken;
import com.jalsator.dependencies.adobe.pass.common.data.Requestor;
import com.jalsator.dependencies.adobe.pass.common.events.AuthNChangedEvent;
import com.jalsator.dependencies.adobe.pass.common.exceptions.GetTokenException;
import com.jalsator.dependencies.adobe.pass.common.exceptions.InitializationException;
import com.jalsator.dependencies.adobe.pass.common.exceptions.LoginCanceledException;
import com.jalsator.dependencies.adobe.pass.common.exceptions.NotAuthenticatedException;
import com.jalsator.dependencies.adobe.pass.nativesdk.data.decoders.MediaTokenDecoder;
import com.jalsator.dependencies.omniture.OmnitureIdentity;
import com.jalsator.events.RxBus;
import com.jalsator.time.Timer;
import com.jalsator.time.events.TimerCompletedEvent;
import com.jalsator.utils.StringUtil;
import com.jalsator.utils.function.Action;
import com.valdano.android.adobe.Authentication;
import com.valdano.android.adobe.AuthenticationCallbackListener;
import com.valdano.android.adobe.Provider;
import com.valdano.tve.data.User;
import com.valdano.tve.managers.nativesdk.config.AdobePassConfig;
import com.valdano.tve.managers.nativesdk.dialog.AuthDialogHandler;
import com.valdano.tve.managers.nativesdk.dialog.IAuthDialog;
import com.valdano.tve.managers.nativesdk.dialog.IAuthDialogFactory;
import com.valdano.tve.managers.nativesdk.exceptions.AdobePassInitilizationException;
import com.valdano.tve.providers.cookies.ProviderCookie;
import com.valdano.tve.providers.data.ProviderManifest;
import com.valdano.tve.providers.utils.ProviderUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.processors.PublishProcessor;
import io.reactivex.rxjava3.processors.ReplayProcessor;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Extends `RxBus`, whose `post` is used to publish `ProfileTrack` timing events and
 * `AuthNChangedEvent` state changes.
 */
public class AdobePassManager extends RxBus implements AuthDialogHandler, IAdobePassManager {
	// CONSTS
	protected final static int k_INIT_TIMEOUT = 15000;

	// STATIC
	protected final static String TAG = AdobePassManager.class.getName();
	/**
	 * Parses the metadata TTL string into epoch milliseconds for `AuthNToken.expiration` in
	 * `loadAuthNData`.
	 */
	protected final static SimpleDateFormat k_AUTHN_TTL_FORMAT = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss z Z", Locale.US);

	// DEPENDANCIES
	protected Authentication m_enabler;

	// INTERNAL
	protected Handler m_enablerHandler;
	/**
	 * Forwards each SDK callback through `m_enablerHandler`, so every handler and every field it
	 * touches runs on the main thread. Callbacks with empty bodies are deliberately ignored.
	 */
	protected AuthenticationCallbackListener m_enablerDelegate;

	/**
	 * Pending metadata requests keyed by `MetadataKey.getKey()`. A second request with the same id
	 * shares the first one's processor instead of calling the SDK again.
	 */
	protected HashMap<Integer, PublishProcessor<MetadataStatus>> m_getMetdataSubjects;

	protected IAuthDialog m_uiAuthDialog;
	/**
	 * Holds the application context weakly; it is read only when `initialize` calls
	 * `setRequestor`.
	 */
	protected WeakReference<Context> m_context;
	/**
	 * Started in `initialize` and reset on success or failure; if it completes first,
	 * `onInitTimedOut` fails the pending initialization.
	 */
	protected Timer m_initTimeout;
	/**
	 * Remembers the provider id of the last successful login, so `dispatchProviderManifest` can
	 * reselect that provider without showing the list.
	 */
	protected ProviderCookie m_mvpdCookie;

	// PROCESS INTERNAL
	protected PublishProcessor<Boolean> m_checkAuthNProcessor;
	/**
	 * Publish processors only deliver values to current subscribers. This works because SDK
	 * results arrive through a posted handler message, after the caller has subscribed to the
	 * returned observable.
	 */
	protected PublishProcessor<Boolean> m_checkAuthZProcessor;
	protected PublishProcessor<MediaToken> m_getMediaTokenSubject;
	protected PublishProcessor<Boolean> m_initProcessor;
	protected PublishProcessor<Boolean> m_loginProcessor;
	/**
	 * A replay processor, unlike the others, so a subscriber arriving after the logout result
	 * still receives `true`.
	 */
	protected ReplayProcessor<Boolean> m_logoutSubject;
	protected Action m_processLogoutAction;

	// PROPS
	protected AuthNToken m_authNToken;
	protected AdobePassConfig m_config;
	/**
	 * Set only by `onAuthStatusReceived` (true when the status is 1) and cleared by
	 * `processLogout`.
	 */
	protected boolean m_authenticated;
	protected IAuthDialogFactory m_authDialogFactory;
	protected boolean m_initialized;
	protected Provider m_mvpd;
	protected User m_user;

	/**
	 * Uses the application context so the manager does not retain an activity. The handler binds
	 * to the main looper regardless of the calling thread.
	 */
	public AdobePassManager(Context context) {
		m_context = new WeakReference<>(context.getApplicationContext());
		m_enablerHandler = new Handler(context.getMainLooper());
		m_enablerDelegate = new AuthenticationCallbackListener() {
			@Override public void displayProviderDialog(final ArrayList<Provider> mvpds) {
				Log.i(TAG, "displayProviderDialog:");
				m_enablerHandler.post(() -> onProviderDialogRequested(mvpds));
			}
			@Override public void hideWebView() { }
			@Override public void navigateToUrl(String url) { }
			@Override public void selectedProvider(final Provider mvpd) {
				Log.i(TAG, "selectedProvider:" + mvpd);
				m_enablerHandler.post(() -> onProviderDefined(mvpd));
			}
			@Override public void setAuthenticationStatus(final int status, final String errorCode) {
				Log.i(TAG, "setAuthenticationStatus:" + status + "," + errorCode);
				m_enablerHandler.post(() -> onAuthStatusReceived(status, errorCode));
			}
			@Override public void setMetadataStatus(final MetadataKey metadataKey, final MetadataStatus metadataStatus) {
				m_enablerHandler.post(() -> onMetadataReceived(metadataKey, metadataStatus));
			}
			@Override public void setMvpdConfigStatus(int status) { }
			@Override public void setRequestorComplete(final int status) {
				Log.i(TAG, "onRequestorSetCompleted:" + status);
				m_enablerHandler.post(() -> onRequestorSetCompleted(status));
			}
			@Override public void setToken(final String token, final String resourceId) {
				// the media token itself is a credential and is kept out of the log
				Log.i(TAG, "setToken:" + resourceId);
				m_enablerHandler.post(() -> onTokenReceived(token, resourceId));
			}
			@Override public void showWebView() { }
			@Override public void tokenRequestFailed(final String resourceId, final String errorCode, final String errorDescription) {
				Log.i(TAG, "tokenRequestFailed:" + resourceId + "," + errorCode + "," + errorDescription);
				m_enablerHandler.post(() -> onTokenRequestFailed(resourceId, errorCode, errorDescription));
			}
			@Override public void onSendTrackingData(final Event event, final ArrayList<String> data) {
				Log.i(TAG, "onSendTrackingData");
				m_enablerHandler.post(() -> onTrackingDataReceived(event, data));
			}
			@Override public void onWebViewProgressChanged(int progress) { }
		};
		m_getMetdataSubjects = new HashMap<>();
		m_initTimeout = new Timer(k_INIT_TIMEOUT, 1);
		// Routes the timer's completion to `onInitTimedOut`.
		m_initTimeout.on(TimerCompletedEvent.class, this).subscribe(this::onInitTimedOut);
		m_mvpdCookie = new ProviderCookie(context);
		m_processLogoutAction = this::processLogout;
	}

	public AdobePassManager setAuthDialogFactory(final IAuthDialogFactory authDialogFactory) {
		m_authDialogFactory = authDialogFactory;
		return this;
	}

	@Override public boolean isAuthenticated() {
		return m_authenticated;
	}

	@Override public AuthNToken getAuthNToken() {
		return m_authNToken;
	}

	public AdobePassManager setConfig(final AdobePassConfig config) {
		m_config = config;
		return this;
	}

	@Override public boolean isInitialized() {
		return m_initialized;
	}

	public Provider getSelectedProvider() {
		return m_mvpd;
	}

	public User getUser() {
		return m_user;
	}

	/**
	 * Drops pending processors without completing them, so their subscribers never receive a
	 * value, and SDK answers that arrive later find null and are ignored. The authorization and
	 * login processors are left in place.
	 */
	public void cancelPendingRequests() {
		m_checkAuthNProcessor = null;
		m_initProcessor = null;
		m_logoutSubject = null;
		m_getMetdataSubjects.clear();
		m_getMediaTokenSubject = null;
	}

	/**
	 * Calls made while a check is pending share one processor, and their `resourceId` is ignored.
	 * The answer arrives as tracking event type 1 and is delivered by `dispatchAuthZCheck`.
	 */
	public Observable<Boolean> checkAuthorization(final String resourceId) {
		PublishProcessor<Boolean> result = m_checkAuthZProcessor;
		if (result == null) {
			result = PublishProcessor.create();
			m_checkAuthZProcessor = result;
			m_enabler.checkAuthorization(resourceId);
		}
		return result.toObservable();
	}

	/**
	 * Answers locally without the SDK: every distinct requested resource maps to `true`.
	 */
	@Override public Observable<HashMap<String, Boolean>> checkPreauthorizedResources(StringSet requestedResources) {
		HashMap<String, Boolean> result = new HashMap<>();
		for (String resource : requestedResources.toHashSet()) {
			result.put(resource, true);
		}
		return Observable.just(result);
	}

	/**
	 * Coalesces concurrent checks into one SDK call. `onAuthStatusReceived` answers through
	 * `dispatchAuthNCheck`, or through `dispatchAuthNLogin` once the provider and user data are
	 * loaded.
	 */
	@Override public Observable<Boolean> getAuthN() {
		PublishProcessor<Boolean> result = m_checkAuthNProcessor;
		if (result == null) {
			result = PublishProcessor.create();
			m_checkAuthNProcessor = result;
			m_enabler.checkAuthentication();
		}
		return result.toObservable();
	}

	/**
	 * When not authenticated, returns a processor that has already errored and is not stored, so a
	 * later call tries again. A terminated processor still delivers its error to late subscribers.
	 */
	@Override public Observable<MediaToken> getMediaToken(String resourceId, Requestor requestor) {
		PublishProcessor<MediaToken> result = m_getMediaTokenSubject;
		if (result == null) {
			result = PublishProcessor.create();
			if (m_authenticated) {
				m_getMediaTokenSubject = result;
				m_enabler.checkAuthorization(resourceId);
			}
			else {
				result.onError(new NotAuthenticatedException());
			}
		}
		return result.toObservable();
	}

	/**
	 * Keys that share an id share one pending request whatever their arguments, so requests for
	 * different user attributes must not overlap. `loadAuthNData` chains them so each one starts
	 * after the previous entry is removed in `onMetadataReceived`.
	 */
	public Observable<MetadataStatus> getMetadata(MetadataKey key) {
		int keyId = key.getKey();
		boolean getRequested = m_getMetdataSubjects.containsKey(keyId);
		PublishProcessor<MetadataStatus> result;
		if (getRequested) {
			result = m_getMetdataSubjects.get(keyId);
		}
		else {
			result = PublishProcessor.create();
		}
		Log.i(TAG, "getMetadata:" + key);
		if (!getRequested) {
			if (m_authenticated) {
				Log.i(TAG, "getMetadata:get:" + key);
				m_getMetdataSubjects.put(keyId, result);
				m_enabler.getMetadata(key);
			}
			else {
				Log.i(TAG, "getMetadata:not authenticated:" + key);
				result.onError(new NotAuthenticatedException());
			}
		}
		return result.toObservable();
	}

	/**
	 * Requests user metadata under key id 3, with the attribute name as an argument. A null result
	 * maps to the empty string.
	 */
	@Override public Observable<String> getUserAttribute(String attribute) {
		MetadataKey metadataKey = new MetadataKey(3);
		metadataKey.addArgument(new Pair<>("user_metadata_name", attribute));
		return getMetadata(metadataKey).map(metadata -> {
			return metadata.getUserMetadataResult() != null ? metadata.getUserMetadataResult().toString() : "";
		});
	}

	/**
	 * Once initialized, returns `true` even when the user is not authenticated. A pending call
	 * instead emits `isAuthenticated()` from `setInitialized`.
	 */
	@Override public Observable<Boolean> initialize() {
		PublishProcessor<Boolean> result = m_initProcessor;
		Log.i(TAG, "initialize");
		if (m_initialized) {
			Log.i(TAG, "initialize:initialized");
			return Observable.just(true);
		}
		if (result == null) {
			result = PublishProcessor.create();
			m_initProcessor = result;
			try {
				Log.i(TAG, "initialize:request");
				post(new ProfileTrack("apiAuthInit", ProfileTrack.State.STARTED));
				post(new ProfileTrack("apiAuthSetRequestor", ProfileTrack.State.STARTED));
				m_enabler = Authentication.getInstance();
				m_enabler.setAuthenticationCallbackListener(m_enablerDelegate);
				m_enabler.setRequestor(m_context.get(),
									   m_config.providers.config,
									   m_config.country,
									   m_config.providers.os,
									   m_config.requestor,
									   m_config.service,
									   m_config.statement,
									   m_config.redirectURI,
									   OmnitureIdentity.experienceCloudId);
				m_initTimeout.reset();
				m_initTimeout.start();
			}
			catch (Exception e) {
				Log.i(TAG, "initialize:exception");
				dispatchInitError(new AdobePassInitilizationException(e));
			}
		}
		return result.toObservable();
	}

	/**
	 * While a login is in progress, later calls return the same processor. A new login first
	 * cancels other pending requests, then shows the dialog and starts SDK authentication. The
	 * login finishes in `dispatchAuthNLogin`, or in `onAuthDialogClosed` with
	 * `LoginCanceledException`.
	 */
	@Override public Observable<Boolean> login(final Context context) {
		PublishProcessor<Boolean> result = m_loginProcessor;
		if (result == null) {
			result = PublishProcessor.create();
		}

		if (m_initialized) {
			if (m_authenticated) {
				result.onNext(true);
				result.onComplete();
			}
			else if (m_loginProcessor == null) {
				cancelPendingRequests();
				m_loginProcessor = result;
				m_uiAuthDialog = m_authDialogFactory.getDialog(context, m_config);
				m_uiAuthDialog.setListener(this);
				m_uiAuthDialog.show();
				m_enabler.getAuthentication();
			}
		}
		else {
			result.onError(new InitializationException());
		}
		return result.toObservable();
	}

	/**
	 * Completes in `onAuthStatusReceived` when a non-1 status arrives with the extra value
	 * `"logout"`, which calls `processLogout`.
	 */
	@Override public Observable<Boolean> logout() {
		ReplayProcessor<Boolean> result = m_logoutSubject;
		if (result == null) {
			if (isAuthenticated()) {
				cancelPendingRequests();
				result = ReplayProcessor.create();
				m_logoutSubject = result;
				m_enabler.logout();
			}
			else {
				return Observable.just(true);
			}
		}
		return result.toObservable();
	}

	/**
	 * Clears the field before detaching the listener, so a dialog callback fired during teardown
	 * sees no dialog.
	 */
	protected void cleanupDialog() {
		IAuthDialog dlg = m_uiAuthDialog;
		m_uiAuthDialog = null;
		if (dlg != null) {
			dlg.setListener(null);
		}
	}

	/**
	 * Clears the field before emitting, so a subscriber that calls `getAuthN` again starts a fresh
	 * SDK check.
	 */
	protected void dispatchAuthNCheck() {
		PublishProcessor<Boolean> subject = m_checkAuthNProcessor;
		m_checkAuthNProcessor = null;
		if (subject != null) {
			subject.onNext(m_authenticated);
			subject.onComplete();
		}
	}

	/**
	 * Runs only when both the user data and the provider are known. If an explicit `getAuthN` is
	 * pending, it only answers that check. Otherwise it finishes initialization and any login,
	 * remembers the provider, and reports success to the dialog. `needsInit` is captured before
	 * `setInitialized`, so the dialog learns whether this login also completed initialization.
	 */
	protected void dispatchAuthNLogin() {
		if (m_user != null && m_mvpd != null) {
			boolean needsInit = !m_initialized;
			Log.i(TAG, "dispatchAuthNLogin");
			if (m_checkAuthNProcessor != null) {
				post(new AuthNChangedEvent(true, m_authNToken));
				Log.i(TAG, "dispatchAuthNLogin:dispatchAuthNCheck");
				dispatchAuthNCheck();
			}
			else {
				post(new ProfileTrack("apiAuthCheck", ProfileTrack.State.ENDED));
				setInitialized();
				m_mvpdCookie.setId(getSelectedProvider().getMvpd());
				if (m_loginProcessor != null) {
					Log.i(TAG, "dispatchAuthNLogin:processLogin");
					m_loginProcessor.onNext(m_authenticated);
					m_loginProcessor.onComplete();
					m_loginProcessor = null;
				}
				post(new AuthNChangedEvent(true, m_authNToken));
				if (m_uiAuthDialog != null) {
					m_uiAuthDialog.showMvpdLoginResult(true, needsInit);
					cleanupDialog();
				}
			}
		}
	}

	protected void dispatchAuthZCheck(boolean result) {
		PublishProcessor<Boolean> subject = m_checkAuthZProcessor;
		m_checkAuthZProcessor = null;
		if (subject != null) {
			subject.onNext(result);
			subject.onComplete();
		}
	}

	/**
	 * Resetting the timer stops a later timeout from firing again. With no pending request,
	 * nothing is posted or emitted.
	 */
	protected void dispatchInitError(Throwable error) {
		m_initTimeout.reset();
		PublishProcessor<Boolean> subject = m_initProcessor;
		m_initProcessor = null;
		if (subject != null) {
			post(new ProfileTrack("apiAuthInit", ProfileTrack.State.FAILED));
			subject.onError(error);
		}
	}

	/**
	 * If the remembered provider appears in the SDK list and is not in its dark phase, it is
	 * selected directly and the list is never shown. Otherwise the dialog, if any, displays the
	 * sorted list with its primary providers.
	 */
	protected void dispatchProviderManifest(ArrayList<Provider> providers) {
		ProviderManifest manifest = new ProviderManifest();
		manifest.all = ProviderUtil.sortByDisplayName(providers);
		manifest.previous = ProviderUtil.getProviderByID(providers, m_mvpdCookie.getId());
		manifest.primary = ProviderUtil.getPrimaryProviders(m_config.country, providers);
		if (manifest.previous != null && !manifest.previous.isInDarkPhase()) {
			m_enabler.setSelectedProvider(manifest.previous.getMvpd());
		}
		else if (m_uiAuthDialog != null) {
			m_uiAuthDialog.showMvpdList(manifest);
		}
	}

	/**
	 * Called both when the provider arrives (`onProviderDefined`) and when user data finishes
	 * (`loadAuthNData`). Only the later of the two finds the token, provider and user all set.
	 * Setting `mvpd` on the token makes the null check fail afterwards, so `dispatchAuthNLogin`
	 * runs once per token.
	 */
	protected void finishAuthTokenCreation() {
		Log.i(TAG, "finishAuthTokenCreation:token:" + (m_authNToken != null) + " mvpd:" + (m_mvpd != null) + " " + (m_authNToken != null ? m_authNToken.mvpd : ""));
		if (m_authNToken != null && m_authNToken.mvpd == null && m_mvpd != null && m_user != null) {
			m_authNToken.mvpd = m_mvpd.getMvpd();
			dispatchAuthNLogin();
		}
	}

	/**
	 * Fetches the TTL (key id 0), then `userID`, `hba_status` and `upstreamUserID` one after
	 * another, filling a local `User` that is published to `m_user` only after all four arrive. A
	 * TTL that fails to parse is swallowed, leaving the token without an expiration. An empty
	 * `hba_status` is stored as `"false"`.
	 */
	protected void loadAuthNData() {
		final User user = new User();
		getMetadata(new MetadataKey(0))
			.doOnNext(sTtl -> {
				try {
					m_authNToken = new AuthNToken();
					m_authNToken.requestor = m_config.requestor;
					m_authNToken.expiration = k_AUTHN_TTL_FORMAT.parse(sTtl.getSimpleResult()).getTime();
				}
				catch (Throwable ex) { }
			})
			.flatMap(sTtl -> getUserAttribute("userID"))
			.doOnNext(userId -> user.setUserId(userId))
			.flatMap(userId -> getUserAttribute("hba_status"))
			.doOnNext(hbaStatus -> user.setHbaStatus(TextUtils.isEmpty(hbaStatus) ? "false" : hbaStatus))
			.flatMap(hbaStatus -> getUserAttribute("upstreamUserID"))
			.doOnNext(uupstreamId -> user.setUpstreamId(uupstreamId))
			.subscribe(uupstreamId -> {
				m_user = user;
				m_authNToken.userID = user.getUserId();
				post(new ProfileTrack("apiAuthTrackData", ProfileTrack.State.ENDED));
				finishAuthTokenCreation();
			});
	}

	/**
	 * Clears the authentication state and tells the SDK that no provider is selected. The change
	 * event is posted only when a `logout` request was waiting.
	 */
	protected void processLogout() {
		ReplayProcessor<Boolean> subject = m_logoutSubject;
		m_authenticated = false;
		m_authNToken = null;
		m_user = null;
		m_logoutSubject = null;
		setProvider(null);
		if (subject != null) {
			subject.onNext(true);
			subject.onComplete();
			post(new AuthNChangedEvent(false));
		}
	}

	/**
	 * Idempotent. It emits `true` when reached from a successful login chain and `false` when
	 * reached from a failed initial status.
	 */
	protected void setInitialized() {
		Log.i(TAG, "setInitialized");
		if (m_initialized) {
			return;
		}
		PublishProcessor<Boolean> subject = m_initProcessor;
		m_initialized = true;
		m_initProcessor = null;
		Log.i(TAG, "setInitialized:initialized");
		if (subject != null) {
			post(new ProfileTrack("apiAuthInit", ProfileTrack.State.ENDED));
			m_initTimeout.reset();
			Log.i(TAG, "setInitialized:dispatch");
			subject.onNext(isAuthenticated());
			subject.onComplete();
		}
	}

	/**
	 * Compares by reference and forwards only actual changes to the SDK, passing null to clear the
	 * selection.
	 */
	protected void setProvider(Provider mvpd) {
		if (mvpd != m_mvpd) {
			m_mvpd = mvpd;
			m_enabler.setSelectedProvider(mvpd == null ? null : mvpd.getMvpd());
		}
	}

	// EVENT HANDLERS - Auth Dialog

	@Override public void onAuthDialogClosed() {
		// After a successful login `m_authenticated` is true, so only the dialog is cleaned up.
		// Otherwise the login fails as canceled; an exception thrown while delivering that error
		// is ignored, so the provider reset and cleanup still run.
		PublishProcessor<Boolean> subject = m_loginProcessor;
		m_loginProcessor = null;
		if (!m_authenticated) {
			if (subject != null) {
				try {
					subject.onError(new LoginCanceledException());
				}
				catch (Throwable ex) { }
			}
			setProvider(null);
		}
		cleanupDialog();
	}

	/**
	 * Clears the remembered provider so the next list is not auto-selected. Only a first selection
	 * (no current provider) is forwarded to the SDK; a null or replacement choice is stored
	 * locally, and the SDK selection is cleared.
	 */
	@Override public void onAuthDialogMvpdSelected(Provider mvpd) {
		if (!m_authenticated) {
			m_mvpdCookie.setId(null);
			if (mvpd != null && m_mvpd == null) {
				setProvider(mvpd);
			}
			else {
				m_mvpd = mvpd;
				m_enabler.setSelectedProvider(null);
			}
		}
	}

	// EVENT HANDLERS - Adobe SDK

	protected void onAuthStatusReceived(int status, String extra) {
		Log.i(TAG, "onAuthStatusReceived:" + status + ":" + extra);

		// For this error string, authentication is restarted with the stored provider, and the
		// status is otherwise ignored.
		if(extra!=null && extra.equalsIgnoreCase("Provider not Selected Error")){
			if(m_mvpd!=null){
				m_enabler.getAuthentication();
				m_enabler.setSelectedProvider(m_mvpd.getMvpd());
			}
			return;
		}

		// The branches are tried in order: first initialization, then a pending login, a pending
		// `getAuthN`, and a pending logout. Status 1 means authenticated. Authenticated paths ask
		// the SDK for the selected provider and finish later through `onProviderDefined` and
		// `finishAuthTokenCreation`.
		boolean needsInit = !m_initialized;
		boolean result = status == 1;
		boolean changed = result != m_authenticated;
		m_authenticated = result;
		if (!result) {
			m_user = null;
		}
		if (!m_initialized) {
			if (result) {
				m_enabler.getSelectedProvider();
			}
			else {
				setInitialized();
				setProvider(null);
			}
		}
		else if (m_loginProcessor != null) {
			post(new ProfileTrack("apiAuthCheck", ProfileTrack.State.ENDED));
			if (status != 1) {
				if (m_uiAuthDialog != null) {
					m_uiAuthDialog.showMvpdLoginResult(false, needsInit);
				}
				setProvider(null);
			}
			else {
				m_enabler.getSelectedProvider();
			}
		}
		else if (m_checkAuthNProcessor != null) {
			// Example: already authenticated and status 1 arrives, so `changed` is false and
			// `true` is answered at once. Previously unauthenticated with status 1, the answer
			// waits for the provider and user data, via `dispatchAuthNLogin`.
			if (changed) {
				if (result) {
					m_enabler.getSelectedProvider();
				}
				else {
					setProvider(null);
					dispatchAuthNCheck();
				}
			}
			else {
				dispatchAuthNCheck();
			}
		}
		else if (m_logoutSubject != null) {
			if (!result && StringUtil.equalsIgnoreCase("logout", extra)) {
				processLogout();
			}
		}
	}

	/**
	 * After a successful initialization `m_initProcessor` is null, so a late timeout has no
	 * effect.
	 */
	protected void onInitTimedOut(TimerCompletedEvent event) {
		dispatchInitError(new Throwable());
	}

	protected void onMetadataReceived(final MetadataKey key, MetadataStatus metadata) {
		int keyId = key.getKey();
		if (m_getMetdataSubjects.containsKey(keyId)) {
			PublishProcessor<MetadataStatus> subject = m_getMetdataSubjects.get(keyId);
			// The entry is removed before emitting, so a subscriber that chains another request
			// with the same key id, as `loadAuthNData` does, creates a new entry and SDK call
			// instead of reusing this completed processor.
			m_getMetdataSubjects.remove(keyId);
			subject.onNext(metadata);
			subject.onComplete();
		}
	}

	protected void onProviderDefined(Provider mvpd) {
		m_mvpd = mvpd;
		finishAuthTokenCreation();
	}

	/**
	 * Provider lists arriving outside an open login dialog are dropped.
	 */
	protected void onProviderDialogRequested(final ArrayList<Provider> mvpds) {
		if (m_uiAuthDialog == null) {
			return;
		}
		dispatchProviderManifest(mvpds);
	}

	protected void onRequestorSetCompleted(int status) {
		post(new ProfileTrack("apiAuthSetRequestor", status == 1 ? ProfileTrack.State.ENDED : ProfileTrack.State.FAILED));
		if (status == 1) {
			post(new ProfileTrack("apiAuthCheck", ProfileTrack.State.STARTED));
			// Calls the SDK directly rather than through `getAuthN`, so `m_checkAuthNProcessor`
			// stays null and `onAuthStatusReceived` takes its initialization branch.
			m_enabler.checkAuthentication();
		}
		else if (m_initProcessor != null) {
			dispatchInitError(new Exception());
		}
	}

	protected void onTokenReceived(final String token, final String resourceId) {
		PublishProcessor<MediaToken> subject = m_getMediaTokenSubject;
		m_getMediaTokenSubject = null;
		if (subject != null) {
			try {
				// A token that fails to decode errors the subscriber instead of throwing into the
				// handler.
				subject.onNext(new MediaTokenDecoder().decode(token));
				subject.onComplete();
			}
			catch (Throwable ex) {
				subject.onError(ex);
			}
		}
	}

	protected void onTokenRequestFailed(final String resourceId, final String errorCode, final String errorDescription) {
		PublishProcessor<MediaToken> subject = m_getMediaTokenSubject;
		m_getMediaTokenSubject = null;
		if (subject != null) {
			subject.onError(new GetTokenException(errorCode, errorDescription));
		}
	}

	protected void onTrackingDataReceived(final Event event, final ArrayList<String> data) {
		// Only event types 0 and 1 are handled, each testing the first data entry against
		// `"true"`, ignoring case. An authenticated status starts `loadAuthNData`, which supplies
		// the user half of `finishAuthTokenCreation`.
		switch (event.getType()) {
			// authentication status
			case 0: {
				if (data.get(0).equalsIgnoreCase("true")) {
					loadAuthNData();
				}
				break;
			}

			// authorization status
			case 1: {
				dispatchAuthZCheck(data.get(0).equalsIgnoreCase("true"));
				break;
			}
		}
	}
}
