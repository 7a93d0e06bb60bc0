/*
 * Holds the app id and callback path sent when requesting a request token.
 */
package com.valdano.memberservices.dalton.providers.twitter.Services.Params

data class GetTwitterRequestTokenParams(val appID: String,
                                        val callbackPath: String)
