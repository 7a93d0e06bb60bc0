/*
 * Carries an authentication state change: whether the user is now authenticated, with the token
 * when one is supplied.
 */
package com.jalsator.dependencies.adobe.pass.common.events;

import com.jalsator.dependencies.adobe.pass.common.data.AuthNToken;

public class AuthNChangedEvent
{
    public final AuthNToken token;
    public final boolean authenticated;

    /**
     * Token stays null here.
     */
    public AuthNChangedEvent(boolean authenticated) {this(authenticated, null);}
    public AuthNChangedEvent(boolean authenticated, AuthNToken token)
    {
        this.authenticated = authenticated;
        this.token = token;
    }
}
