/*
 * Callback interface through which an auth dialog reports that it closed or that an MVPD was
 * picked.
 */
package com.valdano.tve.managers.nativesdk.dialog;

import com.valdano.android.adobe.Provider;

public interface AuthDialogHandler
{
    public void onAuthDialogClosed ();

    public void onAuthDialogMvpdSelected (Provider provider);
}
