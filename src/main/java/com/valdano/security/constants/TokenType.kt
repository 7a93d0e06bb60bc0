package com.valdano.security.constants

/**
 * The kind of authorization token sent along with a CDN token request.
 */
enum class TokenType {
    ADOBE_PASS
}
