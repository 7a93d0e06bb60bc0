package com.valdano.android.adobe;

import com.adobe.adobepass.accessenabler.models.Event;
import com.adobe.adobepass.accessenabler.models.MetadataKey;
import com.adobe.adobepass.accessenabler.models.MetadataStatus;

import java.util.ArrayList;

/**
 * Answers of Authentication. Status values are 1 for success and 0 for failure.
 */
public interface AuthenticationCallbackListener
{
	/** The providers to pick from for a sign-in. */
	void displayProviderDialog(ArrayList<Provider> providers);

	void hideWebView();

	void navigateToUrl(String url);

	/** The provider signed in with, or null. */
	void selectedProvider(Provider provider);

	/** 1 when signed in; errorCode says why not (after a logout, "logout"). */
	void setAuthenticationStatus(int status, String errorCode);

	void setMetadataStatus(MetadataKey key, MetadataStatus status);

	/** 1 when the provider configuration has loaded. */
	void setMvpdConfigStatus(int status);

	void setRequestorComplete(int status);

	/** A media token for the resource. */
	void setToken(String token, String resourceId);

	void showWebView();

	void tokenRequestFailed(String resourceId, String errorCode, String errorDescription);

	/** Authentication (type 0) and authorization (type 1) results; the first entry is "true" or "false". */
	void onSendTrackingData(Event event, ArrayList<String> data);

	void onWebViewProgressChanged(int progress);
}
