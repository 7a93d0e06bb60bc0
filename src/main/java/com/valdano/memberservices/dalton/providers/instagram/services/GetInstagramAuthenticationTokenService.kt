/*
 * Runs the interactive part of sign-in by opening a translucent web view on the request path,
 * which stops at a redirect matching the given string. Each emitted string is decoded to its
 * `code`, so a decoding failure ends the stream with NetworkErrorException.
 */
package com.valdano.memberservices.dalton.providers.instagram.services

import com.valdano.memberservices.dalton.providers.instagram.data.decoder.GetInstagramAuthenticationTokenDecoder
import com.valdano.memberservices.dalton.providers.instagram.services.params.GetInstagramAuthenticationTokenParams
import com.valdano.memberservices.dalton.providers.webview.ObservableWebViewController

import io.reactivex.rxjava3.core.Observable

class GetInstagramAuthenticationTokenService {

    internal fun load (params: GetInstagramAuthenticationTokenParams) : Observable<String> {

        return ObservableWebViewController(params.activity, android.R.style.Theme_Translucent_NoTitleBar, params.requestPath, params.redirectMatch).open()
                .map { GetInstagramAuthenticationTokenDecoder().decode(it) }
    }
}
