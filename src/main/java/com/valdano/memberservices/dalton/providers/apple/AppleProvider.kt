/*
 * Gets Apple login parameters in two steps. GetAppleURLService builds an authorization URL from
 * baseServicePath, and flatMap feeds that URL into a web-view sign-in that emits credentials.
 * Those credentials are then mapped into LoginParams for IdentityType.Apple.
 */
package com.valdano.memberservices.dalton.providers.apple

import android.app.Activity

import com.valdano.memberservices.dalton.constants.IdentityType
import com.valdano.memberservices.dalton.providers.SocialProvider
import com.valdano.memberservices.dalton.providers.apple.services.GetAppleAuthenticationTokenService
import com.valdano.memberservices.dalton.providers.apple.services.params.GetAppleAuthenticationTokenParams
import com.valdano.memberservices.dalton.providers.apple.services.params.GetAppleURLParams
import com.valdano.memberservices.dalton.providers.apple.services.params.GetAppleURLService
import com.valdano.memberservices.dalton.services.params.LoginParams

import io.reactivex.rxjava3.core.Observable

class AppleProvider(val appID: String,
                    private val clientID: String,
                    private val baseServicePath: String,
                    val callbackPath: String
): SocialProvider() {

    override var shouldRefresh: Boolean = false
    private val authenticationTokenService = GetAppleAuthenticationTokenService()
    private val urlService = GetAppleURLService(baseServicePath)

    override fun getLoginParams(context: Activity): Observable<LoginParams> {
        // Only one trailing slash is removed, so "/auth/cb/" becomes "/auth/cb". The same string
        // is the redirect URI in the URL and the match for the web view, so the two always agree.
        val redirectPath = callbackPath.removeSuffix("/")

        // clientID goes into the appID field and the scope is fixed to "email". The web view opens
        // only after the URL Observable emits.
        return urlService.execute(GetAppleURLParams(clientID, redirectPath, "email")).flatMap {
            authenticationTokenService.load(GetAppleAuthenticationTokenParams(redirectPath, it, context))
        }.map { credentials ->
            LoginParams(credentials.idToken, IdentityType.Apple, credentials.authorizationCode).apply {
                // misc is set only when Apple returned an email. Otherwise it keeps whatever
                // LoginParams gives it.
                credentials.email?.let { email -> misc = HashMap<String, String?>().apply { this["email"] = email } }
            }
        }
    }
}
