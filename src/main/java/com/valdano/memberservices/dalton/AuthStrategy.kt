package com.valdano.memberservices.dalton

import com.jalsator.data.Optional
import io.reactivex.rxjava3.core.Observable

/**
 * How an app signs a user in when it needs one (a dialog, a screen...): emits the auth token, or
 * none when the user did not sign in.
 */
interface AuthStrategy {

    fun create(accountManager: AccountManager): Observable<Optional<String>>
}
