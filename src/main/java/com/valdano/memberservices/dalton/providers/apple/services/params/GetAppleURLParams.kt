/*
 * Inputs for the Apple authorization URL: client, redirect and scope.
 */
package com.valdano.memberservices.dalton.providers.apple.services.params

data class GetAppleURLParams(
    val appID: String,
    val callbackPath: String,
    val scope: String
)
