/*
 * Carries the redirect match string, the URL to open and the hosting activity.
 */
package com.valdano.memberservices.dalton.providers.instagram.services.params

import android.app.Activity

data class GetInstagramAuthenticationTokenParams (val redirectMatch : String, val requestPath : String, var activity: Activity)
