/*
 * Holds the token and secret pair produced by GetTwitterAccessTokenDecoder.
 */
package com.valdano.memberservices.dalton.providers.twitter.Data

data class TwitterAccessToken(val secret:String, val token:String)
