package com.valdano.memberservices.dalton.data

import com.valdano.memberservices.dalton.constants.Authorization

data class AuthToken(

    val TID: String,
    val authorizations: Set<String>,
    val signature: String,
    val timestamp: Long,
    val rawToken: String

) {

    /**
     * True when any entry equals "$appID.${rawValue}" exactly; an empty set gives false.
     */
    fun hasAuthorization(authorization: Authorization, appID: String) =
        authorizations.filter {
            it == "$appID.${authorization.rawValue}"
        }.count() > 0

}
