/*
 * Bridges the member-services profile interface to the account profile services. get fetches a
 * profile by username, merges it into the given user and emits that same user. set forwards a
 * profile and token for saving. Both results reach RxJava 3 through a buffered Flowable.
 */
package com.cybero.account

import com.cybero.account.data.SetUserProfileParams
import com.cybero.account.services.GetUserProfileService
import com.cybero.account.services.SetUserProfileService
import com.valdano.memberservices.dalton.UserProfileBroker
import com.valdano.memberservices.dalton.data.User
import io.reactivex.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap

class DaltonUserProfileBroker(private val getService: GetUserProfileService,
                              private val setService: SetUserProfileService) : UserProfileBroker {

    /**
     * Keys the per-app profile read in get; reading it before assignment throws.
     */
    lateinit var appID: String

    override fun get(user: User): Observable<User> {
        // The profile services are RxJava 2, the account manager RxJava 3: handed over as a publisher.
        return Observable.fromPublisher(getService
                .execute(user.username)
                .map {
                    // If the app profile stores the same username in other letter case, its
                    // spelling wins, so "bob" with a stored "Bob" becomes "Bob"; otherwise the
                    // name stays.
                    var username = user.username
                    val profileAttributes = user.profiles?.get(appID)?.attributes as? HashMap<String, Any>
                    profileAttributes?.let {
                        if (user.username.equals(it["username"] as? String, ignoreCase = true)) {
                            username = it["username"] as String
                        }
                    }

                    user.username = username

                    // Names come from the passed user, cleaned, and overwrite the fetched
                    // profile's names so both objects agree.
                    val first = recoverName(user.firstName)
                    val last = recoverName(user.lastName)

                    it.firstName = first
                    it.lastName = last
                    user.firstName = first
                    user.lastName = last


                    it.email = user.emailAddress
                    user.attributes = it

                    user
                }
                .toFlowable(BackpressureStrategy.BUFFER))
    }

    override fun set(attributes: Any, token: String): Observable<Boolean> {
        // Anything but an account User emits false without making a request.
        val profile = attributes as? com.cybero.account.data.User ?: return Observable.just(false)
        return Observable.fromPublisher(setService.execute(SetUserProfileParams(profile, token)).toFlowable(BackpressureStrategy.BUFFER))
    }

    private fun recoverName(data: String?): String? {
        return if (data == "_" || data == "null") "" else data
    }
}
