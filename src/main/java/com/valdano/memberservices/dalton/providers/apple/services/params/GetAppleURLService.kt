/*
 * Builds an Apple authorization URL from a host plus the given parameters, then emits it once
 * without any network call.
 */
package com.valdano.memberservices.dalton.providers.apple.services.params

import android.net.Uri

import io.reactivex.rxjava3.core.Observable

import java.util.UUID

class GetAppleURLService(val hostName: String) {
    fun execute(params: GetAppleURLParams): Observable<String> {
        val uriBuilder = Uri.parse(hostName).buildUpon().apply {
            // Asks for both a code and an ID token, which are posted back to the redirect URI as a
            // form.
            appendQueryParameter("response_type", "code id_token")
            appendQueryParameter("v", "1.1.6")
            appendQueryParameter("client_id", params.appID)
            appendQueryParameter("redirect_uri", params.callbackPath)
            appendQueryParameter("scope", params.scope)
            // Each call gets a new random UUID as its state value.
            appendQueryParameter("state", UUID.randomUUID().toString())
            appendQueryParameter("response_mode", "form_post")
        }
        // Observable.just emits the finished URL once and then completes.
        return Observable.just(uriBuilder.build().toString())
    }
}
