/*
 * Holds the request token, its secret and the callback-confirmed flag.
 */
package com.valdano.memberservices.dalton.providers.twitter.Data

data class TwitterRequestToken(val isCallbackConfirmed:Boolean, val secret:String, val token:String)
