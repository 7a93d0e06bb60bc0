/*
 * Registers a member in two chained network steps. It builds identity requests, has
 * CreateIdentitiesService create them, and passes what that emits as the token to
 * CreateUserService, whose AuthToken becomes the result. The username and email requests are
 * always included. A third request comes from the provider's login params when a provider needs
 * refreshing, or from the params' own identity type when that type is not a site type.
 */
package com.valdano.memberservices.dalton.services

import com.valdano.memberservices.dalton.constants.IdentityType
import com.valdano.memberservices.dalton.data.AuthToken
import com.valdano.memberservices.dalton.data.IdentityRequest
import com.valdano.memberservices.dalton.data.LegalDocument
import com.valdano.memberservices.dalton.services.params.CreateIdentitiesParams
import com.valdano.memberservices.dalton.services.params.CreateUserParams
import com.valdano.memberservices.dalton.services.params.RegisterParams

import io.reactivex.rxjava3.core.Observable

class RegisterService constructor(
    private val createIdentitiesService: CreateIdentitiesService,
    private val createUserService: CreateUserService,
    private val createIdentityService: CreateIdentityService
) {

    private fun getIdentityRequests(params: RegisterParams) : Observable<List<IdentityRequest>> {

        val requests = arrayListOf(
            IdentityRequest(params.credential, IdentityType.Username, null, params.username),
            IdentityRequest(params.credential, IdentityType.Email, null, params.emailAddress)
        )

        val provider = params.provider

        if (
            provider != null &&
            provider.shouldRefresh
        ) {

            // In this branch params.viewController must be non-null, or the `!!` throws before any
            // request is made. The provider identity becomes the third entry, after username and
            // email.
            return provider.getLoginParams(params.viewController!!)
                .map<List<IdentityRequest>> {
                    requests.add(IdentityRequest(it.credential, it.identityType, null, null))
                    requests
                }
        }
        else if (!params.identityType.isSite) {
            // A site-type identity adds nothing, so only the username and email entries are sent.
            requests.add(IdentityRequest(params.credential, params.identityType, null, null))
        }

        return Observable.just(requests)
    }

    internal fun load(params: RegisterParams) : Observable<AuthToken> {

        return getIdentityRequests(params)
            .flatMap {
                createIdentitiesService.execute(CreateIdentitiesParams(it))
            }
            .flatMap {
                createUserService.execute(
                    CreateUserParams(
                        appID = params.appID!!,
                        token = it,
                        birthdate = params.birthdate,
                        emailAddress = params.emailAddress,
                        legalDocuments = listOf(
                            LegalDocument("", "PP", "1"),
                            LegalDocument("", "TOS", "1")
                        ),
                        attributes = params.attributes
                    )
                )
            }
    }
}
