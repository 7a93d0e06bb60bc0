/*
 * Holds the token and verifier read from the callback URL.
 */
package com.valdano.memberservices.dalton.providers.twitter.Data

data class TwitterAuthenticationToken(val token:String, val verifier:String)
