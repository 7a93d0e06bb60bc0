/*
 * Opens Twitter's authenticate page for a given request token in a translucent web view with no
 * title bar, and maps each value the controller emits into a TwitterAuthenticationToken.
 */
package com.valdano.memberservices.dalton.providers.twitter.Services

import com.valdano.memberservices.dalton.providers.twitter.Data.Decoder.GetTwitterAuthenticationTokenDecoder
import com.valdano.memberservices.dalton.providers.twitter.Data.TwitterAuthenticationToken
import com.valdano.memberservices.dalton.providers.twitter.Services.Params.GetTwitterAuthenticationTokenParams
import com.valdano.memberservices.dalton.providers.webview.ObservableWebViewController

import io.reactivex.rxjava3.core.Observable

internal class GetTwitterAuthenticationTokenService {

    internal fun load(params: GetTwitterAuthenticationTokenParams): Observable<TwitterAuthenticationToken> {

        // The page address is the authenticate path with the request token as its oauth_token
        // query value, and "oauth_verifier" is passed to the controller as its last argument.
        val webview = ObservableWebViewController(params.activity,
            android.R.style.Theme_Translucent_NoTitleBar,
            authenticatePath + "?oauth_token=" + params.requestToken, "oauth_verifier")

        return webview.open()
            .map { GetTwitterAuthenticationTokenDecoder().decode(it) }

    }

    companion object {
        val authenticatePath = "https://api.twitter.com/oauth/authenticate"
    }
}
