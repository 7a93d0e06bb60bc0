package com.valdano.tve.managers;

import android.content.Context;

import com.jalsator.dependencies.adobe.pass.common.IMediaTokenSupplier;
import com.jalsator.dependencies.adobe.pass.common.data.MediaToken;
import com.jalsator.dependencies.adobe.pass.common.events.AuthNChangedEvent;
import com.jalsator.events.RxBus;
import com.valdano.android.adobe.Authentication;
import com.valdano.android.adobe.Provider;
import com.valdano.tve.data.User;
import com.valdano.tve.managers.nativesdk.AdobePassManager;
import com.valdano.tve.managers.nativesdk.config.AdobePassConfig;
import com.valdano.tve.providers.services.GetProviderManifestService;

import io.reactivex.rxjava3.core.Observable;

/**
 * The app's TV-provider sign-in, over AdobePassManager: configuration, the sign-in state, login,
 * logout and the media tokens that authorize playback. AuthNChangedEvent of the pass manager is
 * posted again on this bus, so listeners subscribe here with on(AuthNChangedEvent.class, tag).
 */
public class AuthManager extends RxBus implements IMediaTokenSupplier
{
	/**
	 * The requestor (the programmer id media tokens are asked for) and the Adobe Pass settings.
	 */
	public static class Config
	{
		public final String requestor;
		public final AdobePassConfig auth;

		public Config(String requestor, AdobePassConfig auth)
		{
			this.requestor = requestor;
			this.auth = auth;
		}
	}

	protected Config m_config;
	protected AdobePassManager m_passMgr;

	/**
	 * The provider manifest service is handed to Authentication, which loads the providers with
	 * it when the pass manager initializes.
	 */
	public AuthManager(Context context, AdobePassManager passMgr, GetProviderManifestService manifestService)
	{
		m_passMgr = passMgr;
		m_passMgr.on(AuthNChangedEvent.class, this).subscribe(this::post);
		Authentication.getInstance().setProviderManifestService(manifestService);
	}

	public boolean isAuthenticated()
	{
		return m_passMgr.isAuthenticated();
	}

	public boolean isInitialized()
	{
		return m_passMgr.isInitialized();
	}

	/**
	 * Null until configure has been called.
	 */
	public String getRequestor()
	{
		return m_config == null ? null : m_config.requestor;
	}

	/**
	 * The provider signed in with, or null.
	 */
	public Provider getSelectedProvider()
	{
		return m_passMgr.getSelectedProvider();
	}

	/**
	 * The signed-in user, or null.
	 */
	public User getUser()
	{
		return m_passMgr.getUser();
	}

	/**
	 * Initializes the sign-in with the config; emits whether a sign-in was restored.
	 */
	public Observable<Boolean> configure(Config config)
	{
		m_config = config;
		return m_passMgr.setConfig(config.auth).initialize();
	}

	/**
	 * Checks the sign-in state again; emits true when signed in.
	 */
	public Observable<Boolean> getAuthN()
	{
		return m_passMgr.getAuthN();
	}

	/**
	 * Opens the provider sign-in dialog unless already signed in; emits true once signed in, and
	 * fails when the dialog is closed without signing in.
	 */
	public Observable<Boolean> login(Context context)
	{
		return m_passMgr.login(context);
	}

	/**
	 * Emits true once signed out.
	 */
	public Observable<Boolean> logout()
	{
		return m_passMgr.logout();
	}

	/**
	 * A media token for the resource, asked for the configured requestor; fails when signed out.
	 */
	@Override
	public Observable<MediaToken> getMediaToken(String resourceId)
	{
		return m_passMgr.getMediaToken(resourceId, null);
	}
}
