/*
 * Immutable snapshot of an auth state change; authenticated is true exactly when the user is
 * non-null.
 */
package com.jalsator.dependencies.firebase.auth;

import com.google.firebase.auth.FirebaseUser;

public class AuthStateChangedEvent {
    public final boolean authenticated;
    public final FirebaseUser user;

    public AuthStateChangedEvent(FirebaseUser user) {
        authenticated = user != null;
        this.user = user;
    }
}
