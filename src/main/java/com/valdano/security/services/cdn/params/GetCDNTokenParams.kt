package com.valdano.security.services.cdn.params

import com.valdano.security.constants.TokenType

/**
 * One CDN token request: the path of the media URL to sign, plus the signed-in user's provider,
 * device id and token type for protected media (null when no sign-in is needed).
 */
data class GetCDNTokenParams(
    val path: String,
    val profile: String? = null,
    val mvpd: String? = null,
    val deviceId: String? = null,
    val tokenType: TokenType? = null,
    val mediaId: String? = null
)
