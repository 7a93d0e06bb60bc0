/*
 * Callback a strategy uses to turn an obtained token into a sign-in result.
 */
package com.cybero.chat.user.auth;

import io.reactivex.Observable;

public interface IAuthBroker {

    Observable<AuthState> authenticate(String token);
}
