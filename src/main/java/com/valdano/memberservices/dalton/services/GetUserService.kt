/*
 * Builds a User from two requests that run side by side, the account record and the unfiltered
 * identity list. It then passes that User to UserProfileBroker.get, whose emissions become the
 * output. getUser merges the two results and throws when the primary email or the username
 * identity is missing.
 */
package com.valdano.memberservices.dalton.services

import android.accounts.NetworkErrorException
import com.valdano.memberservices.dalton.UserProfileBroker
import com.valdano.memberservices.dalton.constants.Authorization
import com.valdano.memberservices.dalton.constants.IdentityType
import com.valdano.memberservices.dalton.data.IdentityResponse
import com.valdano.memberservices.dalton.data.User
import com.valdano.memberservices.dalton.data.UserAccount
import com.valdano.memberservices.dalton.services.params.GetIdentitiesParams
import com.valdano.memberservices.dalton.services.params.GetUserParams
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

class GetUserService(
    private val attributesBroker: UserProfileBroker,
    private val getIdentitiesService: GetIdentitiesService,
    private val getUserAccountService: GetUserAccountService
) {

    internal fun load(params: GetUserParams): Observable<User> {

        // combineLatest calls the combiner only after both sources have emitted. An exception
        // thrown by getUser inside the combiner goes downstream as onError.
        return Observable.combineLatest(getUserAccountService.execute(params),
            getIdentitiesService.execute(GetIdentitiesParams(params.authToken, null)),
            BiFunction<UserAccount, List<IdentityResponse>, User> { userAccount, identities ->
                getUser(params, userAccount, identities)
            })
            .flatMap {
                attributesBroker.get(it)
            }

    }

    /**
     * Takes the first email flagged primary and the first identity of type Username, and throws
     * NetworkErrorException if either is absent. The Boolean after firstName comes from the
     * token's hasAuthorization check for Registered with the given appID. The username identity's
     * ID fills the last User argument.
     */
    @Throws(NetworkErrorException::class)
    fun getUser(params: GetUserParams, userAccount: UserAccount, identities: List<IdentityResponse>): User {
        // Set email from primary email address
        val primaryEmail = userAccount.emails.firstOrNull { it.primary }

        if (primaryEmail == null) {
            throw NetworkErrorException("${this.javaClass.name}: username not found")
        }

        // Find the username identity
        val username =
            identities.firstOrNull { it.identityType == IdentityType.Username }
                ?: throw NetworkErrorException("${this.javaClass.name}: username not found")

        return User(
            userAccount.TID,
            primaryEmail.emailAddress,
            userAccount.firstName,
            params.authToken.hasAuthorization(Authorization.Registered, params.appID),
            true,
            userAccount.lastName,
            userAccount.profiles,
            username.ID
        )
    }

}
