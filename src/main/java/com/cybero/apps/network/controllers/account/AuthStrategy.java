/*
 * Answers each create call by opening a new account dialog on the given context and returning its
 * stream; the broker argument goes unused.
 */
package com.cybero.apps.network.controllers.account;

import android.content.Context;

import com.cybero.chat.user.auth.IAuthBroker;
import com.cybero.chat.user.auth.IAuthStrategy;

import io.reactivex.Observable;

public class AuthStrategy implements IAuthStrategy {

    public Observable<String> create(Context context, IAuthBroker pAuthBroker) {
        return new UIAccountDialog(context).open();
    }
}
