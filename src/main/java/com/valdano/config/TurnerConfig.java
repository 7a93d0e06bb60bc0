package com.valdano.config;

/**
 * appId is sent by the geo, current show and CDN token services.
 */
public class TurnerConfig
{
    public String appId;
}
