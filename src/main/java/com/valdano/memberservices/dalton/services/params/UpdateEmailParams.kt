/*
 * The email address to update, its primary and on-hold flags, and optional extras.
 */
package com.valdano.memberservices.dalton.services.params

import com.valdano.memberservices.dalton.data.AuthToken

class UpdateEmailParams(
    val authToken: AuthToken,
    val emailAddress: String,
    val primary: Boolean,
    val onHold: Boolean,
    val misc: Map<String, String?>?
)
