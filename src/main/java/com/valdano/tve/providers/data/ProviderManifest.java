/*
 * Groups the data IAuthDialog.showMvpdList takes: a previous provider, all providers, primary
 * providers and a help URL.
 */
package com.valdano.tve.providers.data;

import com.valdano.android.adobe.Provider;

import java.util.ArrayList;

public class ProviderManifest
{
    public Provider previous;

    public ArrayList<Provider> all;

    public ArrayList<Provider> primary;

    public String helpURL;
}
