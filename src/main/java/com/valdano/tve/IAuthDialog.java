/*
 * Dialog that hosts the service's web view. AuthManager shows it, sends it provider lists, login
 * pages and the login result on its handler thread, and detaches it when it closes.
 */
package com.valdano.tve;

import android.content.Context;
import android.webkit.WebView;

public interface IAuthDialog
{
	Context getContext();
	WebView getWebView();
	void setListener(AuthDialogHandler p_handler);
	void show();
	void showProviderList(ProviderManifest p_manifest);
	void showProviderLogin();
	void showProviderLoginResult(boolean p_success, boolean p_initialLogin);
}
