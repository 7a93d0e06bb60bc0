/*
 * Holds the app id, OAuth token and verifier sent when fetching an access token.
 */
package com.valdano.memberservices.dalton.providers.twitter.Services.Params

data class GetTwitterAccessTokenParams(val appID: String,
                                val token: String,
                                val verifier: String)
