/*
 * Groups an identity type with an AuthToken, email and password, each of which may be null.
 */
package com.valdano.memberservices.dalton.data

import com.valdano.memberservices.dalton.constants.IdentityType

data class PendingRegistration(

    val authToken: AuthToken?,
    val email: String?,
    val identityType: IdentityType,
    val password: String?

)
