/*
 * Identifies the account by principal and identity type, with optional extra string entries.
 */
package com.valdano.memberservices.dalton.services.params

import com.valdano.memberservices.dalton.constants.IdentityType

class PasswordResetTokenParams(
    val principal: String,
    val identityType: IdentityType,
    val misc: Map<String, String?>?
)
