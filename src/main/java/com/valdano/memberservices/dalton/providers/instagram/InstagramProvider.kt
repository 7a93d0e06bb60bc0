/*
 * Produces Instagram login parameters through three chained steps. A backend request returns the
 * authorization URL, that URL is opened in a web view whose redirect yields the `code` query
 * value, and the code is packed with the app ID and callback path into one string.
 */
package com.valdano.memberservices.dalton.providers.instagram

import android.app.Activity

import com.valdano.memberservices.dalton.constants.IdentityType
import com.valdano.memberservices.dalton.providers.SocialProvider
import com.valdano.memberservices.dalton.providers.instagram.services.GetInstagramAuthenticationTokenService
import com.valdano.memberservices.dalton.providers.instagram.services.params.GetInstagramAuthenticationTokenParams
import com.valdano.memberservices.dalton.providers.instagram.services.params.GetInstagramURLParams
import com.valdano.memberservices.dalton.providers.instagram.services.params.GetInstagramURLService
import com.valdano.memberservices.dalton.services.params.LoginParams

import io.reactivex.rxjava3.core.Observable

import okhttp3.OkHttpClient

/**
 * A class for handling Instagram authentication
 */
class InstagramProvider(val appID : String, val baseServicePath : String, val callbackPath : String, val httpClient : OkHttpClient) : SocialProvider() {

    /**
     * A value that determines if we need to call login more than once.
     */
    override var shouldRefresh : Boolean = true

    /**
     * Gets loginParams for authentication.
     */
    override fun getLoginParams(context : Activity): Observable<LoginParams> {

        // The web step starts only once the URL arrives, and an error from either step ends the
        // stream before the map runs.
        return this.urlService.execute(GetInstagramURLParams(this.appID, this.callbackPath))
                .flatMap { this.authenticationTokenService.load(GetInstagramAuthenticationTokenParams("code=", it, context)) }
                .map {

                    // Joined with pipes, so app ID "a1", code "xyz" and callback "cb" give
                    // "a1|xyz|cb".
                    LoginParams(listOf(this.appID, it, this.callbackPath).joinToString("|"), IdentityType.Instagram, null)
                }
    }

    //SERVICES
    private val authenticationTokenService = GetInstagramAuthenticationTokenService()
    private val urlService = GetInstagramURLService(httpClient, baseServicePath)
}
