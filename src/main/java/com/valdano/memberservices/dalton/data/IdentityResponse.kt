/*
 * Pairs an ID string with the identity type it belongs to.
 */
package com.valdano.memberservices.dalton.data

import com.valdano.memberservices.dalton.constants.IdentityType

data class IdentityResponse(
    val ID: String,
    val identityType: IdentityType
)
