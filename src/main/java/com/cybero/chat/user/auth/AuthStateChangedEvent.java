/*
 * Bus event carrying the AuthState that AuthManager posts when sign-in changes.
 */
package com.cybero.chat.user.auth;

public class AuthStateChangedEvent {

    public final AuthState state;

    public AuthStateChangedEvent(AuthState state) {
        this.state = state;
    }
}
