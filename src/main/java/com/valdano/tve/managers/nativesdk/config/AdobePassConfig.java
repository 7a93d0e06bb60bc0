/*
 * Plain holder of Adobe Pass settings as public strings, plus a provider config that starts as an
 * empty ProviderConfig rather than null.
 */
package com.valdano.tve.managers.nativesdk.config;

import com.valdano.tve.providers.config.ProviderConfig;

public class AdobePassConfig
{
    public String credentials;

    public ProviderConfig providers = new ProviderConfig();

    public String requestor;

    public String help;

    public String service;

    public String redirectURI;

    public String country;

    public String statement;
}
