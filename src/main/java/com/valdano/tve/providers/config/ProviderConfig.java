/*
 * Holds a provider brand, a config name and an OS string, filled by ProviderConfigDecoder.
 */
package com.valdano.tve.providers.config;

public class ProviderConfig
{
    public String brand;

    public String config;

    public String os;
}
