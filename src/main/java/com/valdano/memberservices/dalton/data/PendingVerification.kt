/*
 * Same shape as PendingRegistration, except the AuthToken here is required, not nullable.
 */
package com.valdano.memberservices.dalton.data

import com.valdano.memberservices.dalton.constants.IdentityType

data class PendingVerification(

    val authToken: AuthToken,
    val email: String?,
    val identityType: IdentityType,
    val password: String?

)
