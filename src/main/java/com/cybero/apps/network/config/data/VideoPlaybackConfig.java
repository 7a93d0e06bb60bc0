package com.cybero.apps.network.config.data;

/**
 * assets is the media manifest URL, token the CDN token URL.
 */
public class VideoPlaybackConfig
{
    public String assets;
    public String token;
}
