/*
 * Signs a member in with Twitter by running three services in sequence and turning the final
 * access token into LoginParams. First a request token is fetched over HTTP. Then the verifier
 * service loads the authentication step with the callback path and the activity. Finally, the
 * resulting token and verifier are exchanged for an access token. The access and request services
 * share the given OkHttpClient and base path.
 */
package com.valdano.memberservices.dalton.providers.twitter

import android.app.Activity

import com.valdano.memberservices.dalton.constants.IdentityType
import com.valdano.memberservices.dalton.providers.SocialProvider
import com.valdano.memberservices.dalton.providers.twitter.Data.TwitterAccessToken
import com.valdano.memberservices.dalton.providers.twitter.Data.TwitterAuthenticationToken
import com.valdano.memberservices.dalton.providers.twitter.Data.TwitterRequestToken
import com.valdano.memberservices.dalton.providers.twitter.Services.GetTwitterAccessTokenService
import com.valdano.memberservices.dalton.providers.twitter.Services.GetTwitterAuthenticationTokenService
import com.valdano.memberservices.dalton.providers.twitter.Services.GetTwitterRequestTokenService
import com.valdano.memberservices.dalton.providers.twitter.Services.Params.GetTwitterAccessTokenParams
import com.valdano.memberservices.dalton.providers.twitter.Services.Params.GetTwitterAuthenticationTokenParams
import com.valdano.memberservices.dalton.providers.twitter.Services.Params.GetTwitterRequestTokenParams
import com.valdano.memberservices.dalton.services.params.LoginParams

import io.reactivex.rxjava3.core.Observable

import okhttp3.OkHttpClient

class TwitterProvider (
        val appID:String,
        val baseServicePath:String,
        val callbackPath:String,
        val client: OkHttpClient): SocialProvider() {

    /**
     * Built without the client or base path, unlike the two services below.
     */
    private val verifierTokenService = GetTwitterAuthenticationTokenService()
    private val accessTokenService = GetTwitterAccessTokenService(client, baseServicePath)
    private val requestTokenService = GetTwitterRequestTokenService(client, baseServicePath)

    /**
     * Each flatMap starts the next step only after the previous one emits; an error from any step
     * ends the stream, so no LoginParams is emitted. For appID "a", token "t" and secret "s", the
     * credential is "a|t|s".
     */
    override fun getLoginParams(context: Activity): Observable<LoginParams> {

        return requestTokenService
                .execute(GetTwitterRequestTokenParams(appID, callbackPath))
                .flatMap { requestToken: TwitterRequestToken ->
                    verifierTokenService.load(GetTwitterAuthenticationTokenParams(callbackPath, requestToken.token, context)) }
                .flatMap { authToken: TwitterAuthenticationToken ->
                    accessTokenService.execute(GetTwitterAccessTokenParams(appID,
                            authToken.token,
                            authToken.verifier)) }
                .map { accessToken: TwitterAccessToken ->
                    // credential is sent as "appID|token|secret"
                    LoginParams(listOf(appID, accessToken.token, accessToken.secret).joinToString("|"), IdentityType.Twitter, null) }
    }
}
