package com.jalsator.analytics.comscore;

/**
 * comScore settings; a null value is not passed to the SDK.
 */
public class ComscoreConfig
{
    public String appName;
    public String customerC2;
    public String publisherSecret;
}
