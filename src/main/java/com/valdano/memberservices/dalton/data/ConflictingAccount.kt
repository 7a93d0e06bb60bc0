/*
 * Holds an auth token string with an optional principal and optional identity-type list.
 */
package com.valdano.memberservices.dalton.data

import com.valdano.memberservices.dalton.constants.IdentityType

data class ConflictingAccount(
    val authToken: String,
    val principal: String?,
    val identityTypes: List<IdentityType>?
)
