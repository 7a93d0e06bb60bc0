package com.valdano.memberservices.dalton.services.params

import com.valdano.memberservices.dalton.constants.IdentityType

/**
 * A sign-in: the secret ([credential]), the kind of identity and who ([principal]; none for a
 * social sign-in, whose credential says it). The account manager sets [appID].
 */
class LoginParams(
    val credential: String,
    val identityType: IdentityType,
    val principal: String?
) {
    var appID: String? = null
    var misc: Map<String, String?>? = null

    val isSocial: Boolean
        get() = !identityType.isSite

    override fun toString(): String = "LoginParams(identityType=$identityType, principal=$principal)"
}
