/*
 * Carries the app ID and the auth token to be refreshed.
 */
package com.valdano.memberservices.dalton.services.params

import com.valdano.memberservices.dalton.data.AuthToken

class RefreshAuthTokenParams(val appID: String, val authToken: AuthToken)
