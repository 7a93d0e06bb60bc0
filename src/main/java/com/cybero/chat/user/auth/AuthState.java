/*
 * Immutable snapshot of sign-in status and its user, as emitted and broadcast by AuthManager.
 */
package com.cybero.chat.user.auth;

import com.cybero.account.data.User;

public class AuthState {

    public final boolean authenticated;
    public final User user;

    public AuthState(User user, boolean authenticated) {
        this.authenticated = authenticated;
        this.user = user;
    }
}
