/*
 * Holds the authorization code and ID token from Apple sign-in. The email is optional.
 */
package com.valdano.memberservices.dalton.providers.apple.data

data class AppleAuthenticationCredentials(
    val authorizationCode: String,
    val idToken: String,
    val email: String? = null
)
