/*
 * Asks for a new confirmation code for an email address under a token.
 */
package com.valdano.memberservices.dalton.services.params

import com.valdano.memberservices.dalton.data.AuthToken

class RegenerateConfirmationCodeParams(val authToken: AuthToken, val emailAddress: String)
