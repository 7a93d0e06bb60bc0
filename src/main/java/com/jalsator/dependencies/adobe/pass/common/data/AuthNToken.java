package com.jalsator.dependencies.adobe.pass.common.data;

/**
 * The authentication of a signed-in user: the requestor and provider (mvpd) it was made for, the
 * user's id and when it expires (epoch milliseconds, 0 when unknown).
 */
public class AuthNToken
{
    public long expiration;

    public String mvpd;

    public String requestor;

    public String userID;
}
