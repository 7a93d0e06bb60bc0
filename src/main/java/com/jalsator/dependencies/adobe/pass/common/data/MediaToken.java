package com.jalsator.dependencies.adobe.pass.common.data;

/**
 * A token that authorizes playback of one resource. serializedToken is the token payload, Base64
 * encoded; expiration is in epoch milliseconds.
 */
public class MediaToken
{
    public long expiration;

    public String mvpd;

    public String requestor;

    public String resource;

    public String serializedToken;

    public String userID;
}
