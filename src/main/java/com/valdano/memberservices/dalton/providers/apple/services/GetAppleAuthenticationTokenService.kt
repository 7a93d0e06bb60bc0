/*
 * Shows the Apple sign-in page in a translucent, title-less web view on the given activity and
 * returns its result as an Observable of credentials.
 */
package com.valdano.memberservices.dalton.providers.apple.services

import com.valdano.memberservices.dalton.providers.apple.data.AppleAuthenticationCredentials
import com.valdano.memberservices.dalton.providers.apple.services.params.GetAppleAuthenticationTokenParams
import com.valdano.memberservices.dalton.providers.apple.view.AppleWebViewController

import io.reactivex.rxjava3.core.Observable

class GetAppleAuthenticationTokenService {
    internal fun load(params: GetAppleAuthenticationTokenParams): Observable<AppleAuthenticationCredentials> {

        // Each call builds a new controller, so no web-view state is shared between sign-ins.
        val webViewController = AppleWebViewController(
            params.activity, android.R.style.Theme_Translucent_NoTitleBar, params.requestPath, params.redirectMatch
        )

        return webViewController.open()
    }
}
