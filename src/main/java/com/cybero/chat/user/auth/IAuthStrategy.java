/*
 * Pluggable sign-in flow; AuthManager gives it a context and a broker for tokens.
 */
package com.cybero.chat.user.auth;

import android.content.Context;

import io.reactivex.Observable;

public interface IAuthStrategy {

    Observable<String> create(Context context, IAuthBroker broker);
}
