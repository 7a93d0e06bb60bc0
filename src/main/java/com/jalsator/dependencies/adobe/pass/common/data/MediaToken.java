package com.jalsator.dependencies.adobe.pass.common.data;

/**
 * Borrowed minimal copy (owner: the TV-provider work; theirs wins at merge). An Adobe Pass media
 * (authorization) token for one resource, as MediaTokenDecoder reads it.
 */
public class MediaToken
{
    /** Expiry time in epoch milliseconds. */
    public long expiration;
    public String mvpd;
    public String requestor;
    public String resource;
    /** The raw token, Base64-encoded. */
    public String serializedToken;
    public String userID;
}
