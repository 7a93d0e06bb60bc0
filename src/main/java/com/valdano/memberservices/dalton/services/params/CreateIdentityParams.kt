/*
 * Pairs one identity request with the auth token it is made under.
 */
package com.valdano.memberservices.dalton.services.params

import com.valdano.memberservices.dalton.data.AuthToken
import com.valdano.memberservices.dalton.data.IdentityRequest

class CreateIdentityParams(val authToken: AuthToken, val request: IdentityRequest)
