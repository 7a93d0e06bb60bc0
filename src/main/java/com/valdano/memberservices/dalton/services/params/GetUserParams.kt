/*
 * Carries the app ID and auth token that a user lookup needs.
 */
package com.valdano.memberservices.dalton.services.params

import com.valdano.memberservices.dalton.data.AuthToken

class GetUserParams(val appID: String, val authToken: AuthToken)
