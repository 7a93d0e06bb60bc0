/*
 * Names one identity to delete by its kind and ID, with the auth token.
 */
package com.valdano.memberservices.dalton.services.params

import com.valdano.memberservices.dalton.constants.IdentityType
import com.valdano.memberservices.dalton.data.AuthToken

class DeleteIdentityParams(val authToken: AuthToken, val identityType: IdentityType, val ID: String)
