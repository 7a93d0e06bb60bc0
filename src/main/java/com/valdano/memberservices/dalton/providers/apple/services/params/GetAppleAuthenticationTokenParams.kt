/*
 * Carries the redirect match, the authorization URL and the host activity for one sign-in.
 */
package com.valdano.memberservices.dalton.providers.apple.services.params

import android.app.Activity

data class GetAppleAuthenticationTokenParams(
    val redirectMatch: String,
    val requestPath: String,
    var activity: Activity
)
