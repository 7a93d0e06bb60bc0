/*
 * Dialog callbacks to AuthManager: a provider was chosen (null clears the choice), or the dialog
 * closed.
 */
package com.valdano.tve;

import com.valdano.android.adobe.Provider;

public interface AuthDialogHandler
{
	void onProviderSelected(Provider p_provider);
	void onClosed();
}
