/*
 * Carries the request token and the hosting Activity used to open the Twitter authenticate web
 * view, plus a callback path.
 */
package com.valdano.memberservices.dalton.providers.twitter.Services.Params

import android.app.Activity

data class GetTwitterAuthenticationTokenParams(val callbackPath: String,
                                               val requestToken: String,
                                               var activity: Activity)
