/*
 * Carries a required identity type with optional credential, principal and extra key-value data.
 */
package com.valdano.memberservices.dalton.data

import com.valdano.memberservices.dalton.constants.IdentityType

data class IdentityRequest(

    val credential: String?,
    val identityType: IdentityType,
    val misc: Map<String, Any>?,
    val principal: String?

)
