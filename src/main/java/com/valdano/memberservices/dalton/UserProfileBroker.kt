package com.valdano.memberservices.dalton

import com.valdano.memberservices.dalton.data.User
import io.reactivex.rxjava3.core.Observable

/**
 * Reads and writes the app's own profile attributes of an account (kept apart from the account
 * service's user).
 */
interface UserProfileBroker {

    /** The user with its profile attributes filled in. */
    fun get(user: User): Observable<User>

    /** Writes the profile attributes with the user's auth token; emits whether it was saved. */
    fun set(attributes: Any, token: String): Observable<Boolean>
}
