package com.cybero.apps.network.config.data;

/**
 * url is the GraphQL endpoint of the video services.
 */
public class ServicesConfig
{
    public String url;
}
