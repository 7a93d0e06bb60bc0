/*
 * Contract for the provider-login dialog: set a listener for its events, show it, list MVPDs from
 * a manifest, and show a login result.
 */
package com.valdano.tve.managers.nativesdk.dialog;

import com.valdano.tve.providers.data.ProviderManifest;

public interface IAuthDialog
{
    public void setListener (AuthDialogHandler listener);

    public void show ();

    public void showMvpdList (ProviderManifest manifest);

    public void showMvpdLoginResult (boolean authenticated, boolean confirm);
}
