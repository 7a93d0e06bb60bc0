/*
 * Carries only the auth token of the session being signed out.
 */
package com.valdano.memberservices.dalton.services.params

import com.valdano.memberservices.dalton.data.AuthToken

class LogoutParams(val authToken: AuthToken)
