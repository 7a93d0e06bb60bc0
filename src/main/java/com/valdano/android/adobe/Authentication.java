package com.valdano.android.adobe;

import android.content.Context;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate;
import com.adobe.adobepass.accessenabler.models.Event;
import com.adobe.adobepass.accessenabler.models.MetadataKey;
import com.adobe.adobepass.accessenabler.models.MetadataStatus;
import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.valdano.tve.providers.services.GetProviderManifestService;
import com.valdano.tve.providers.services.constants.PlatformType;
import com.valdano.tve.providers.services.params.GetProviderManifestParams;
import com.valdano.tve.providers.utils.ProviderUtil;

import java.util.ArrayList;

/**
 * The TV-provider sign-in through the Adobe Pass AccessEnabler, for one requestor. setRequestor
 * first loads the provider manifest, then hands AccessEnabler the requestor and its service URL,
 * from which AccessEnabler learns the MVPDs it may sign in with. Answers come through the
 * AuthenticationCallbackListener, with AccessEnabler's MVPDs turned into the manifest's providers.
 */
public class Authentication implements IAccessEnablerDelegate
{
	protected static Authentication s_instance;

	protected AccessEnabler m_enabler;
	protected AuthenticationCallbackListener m_listener;
	protected boolean m_loggingOut;
	protected GetProviderManifestService m_manifestService;
	protected ArrayList<Provider> m_providers = new ArrayList<>();

	public static synchronized Authentication getInstance()
	{
		if (s_instance == null) {
			s_instance = new Authentication();
		}
		return s_instance;
	}

	public void setAuthenticationCallbackListener(AuthenticationCallbackListener listener)
	{
		m_listener = listener;
	}

	/**
	 * The service setRequestor loads the provider manifest with.
	 */
	public void setProviderManifestService(GetProviderManifestService service)
	{
		m_manifestService = service;
	}

	/**
	 * Loads the manifest at providersURL for the platform os ("android", "firetv"), then sets the
	 * requestor with its service URL. The statement and redirect URI register the app with Adobe.
	 * A manifest that fails to load ends with setMvpdConfigStatus(0) and setRequestorComplete(0).
	 * The country and the Experience Cloud id are not needed here.
	 */
	public void setRequestor(Context context, String providersURL, String country, String os, String requestor,
							 String service, String statement, String redirectURI, String experienceCloudId)
	{
		m_enabler = AccessEnabler.Factory.getInstance(context, statement, redirectURI);
		m_enabler.setDelegate(this);
		m_manifestService.setUrl(providersURL);
		m_manifestService.execute(new GetProviderManifestParams(null, getPlatformType(os)))
			.subscribe(manifest -> {
				m_providers = manifest.all;
				dispatchMvpdConfigStatus(1);
				ArrayList<String> urls = new ArrayList<>();
				urls.add(service);
				m_enabler.setRequestor(requestor, urls);
			}, error -> {
				dispatchMvpdConfigStatus(0);
				setRequestorComplete(0);
			});
	}

	public void checkAuthentication()
	{
		m_enabler.checkAuthentication();
	}

	/**
	 * Starts a sign-in; when not signed in the listener is asked to show the provider list.
	 */
	public void getAuthentication()
	{
		m_enabler.getAuthentication();
	}

	/**
	 * Signs in with the provider of that id; null clears the selection.
	 */
	public void setSelectedProvider(String mvpd)
	{
		m_enabler.setSelectedProvider(mvpd);
	}

	public void getSelectedProvider()
	{
		m_enabler.getSelectedProvider();
	}

	/**
	 * Asks for a media token for the resource; it comes back through setToken or
	 * tokenRequestFailed, and the result through an authorization tracking event.
	 */
	public void checkAuthorization(String resourceId)
	{
		m_enabler.getAuthorization(resourceId);
	}

	public void getMetadata(MetadataKey key)
	{
		m_enabler.getMetadata(key);
	}

	/**
	 * The not-authenticated status that ends the logout is reported with "logout" as its error code.
	 */
	public void logout()
	{
		m_loggingOut = true;
		m_enabler.logout();
	}

	protected void dispatchMvpdConfigStatus(int status)
	{
		if (m_listener != null) m_listener.setMvpdConfigStatus(status);
	}

	protected static PlatformType getPlatformType(String os)
	{
		for (PlatformType type : PlatformType.values()) {
			if (type != PlatformType.UNDEFINED && type.getValue().equalsIgnoreCase(os)) return type;
		}
		return PlatformType.UNDEFINED;
	}

	/**
	 * The manifest's provider for the MVPD; one made from the MVPD when the manifest lacks it.
	 */
	protected Provider toProvider(Mvpd mvpd)
	{
		Provider provider = ProviderUtil.getProviderByID(m_providers, mvpd.getId());
		if (provider == null) {
			provider = new Provider();
			provider.setMvpd(mvpd.getId());
			provider.setDisplayName(mvpd.getDisplayName());
		}
		return provider;
	}

	// IAccessEnablerDelegate

	/**
	 * The list to pick from is the manifest's visible providers; AccessEnabler decides which of
	 * them can sign in.
	 */
	@Override public void displayProviderDialog(ArrayList<Mvpd> mvpds)
	{
		ArrayList<Provider> visible = new ArrayList<>();
		for (Provider provider : m_providers) {
			if (provider.isVisible()) visible.add(provider);
		}
		if (m_listener != null) m_listener.displayProviderDialog(visible);
	}

	@Override public void selectedProvider(Mvpd mvpd)
	{
		if (m_listener != null) m_listener.selectedProvider(mvpd == null ? null : toProvider(mvpd));
	}

	@Override public void sendTrackingData(Event event, ArrayList<String> data)
	{
		if (m_listener != null) m_listener.onSendTrackingData(event, data);
	}

	@Override public void setAuthenticationStatus(int status, String errorCode)
	{
		if (m_loggingOut && status != 1) {
			m_loggingOut = false;
			errorCode = "logout";
		}
		if (m_listener != null) m_listener.setAuthenticationStatus(status, errorCode);
	}

	@Override public void setMetadataStatus(MetadataKey key, MetadataStatus result)
	{
		if (m_listener != null) m_listener.setMetadataStatus(key, result);
	}

	@Override public void setRequestorComplete(int status)
	{
		if (m_listener != null) m_listener.setRequestorComplete(status);
	}

	@Override public void setToken(String token, String resourceId)
	{
		if (m_listener != null) m_listener.setToken(token, resourceId);
	}

	@Override public void tokenRequestFailed(String resourceId, String errorCode, String errorDescription)
	{
		if (m_listener != null) m_listener.tokenRequestFailed(resourceId, errorCode, errorDescription);
	}
}
