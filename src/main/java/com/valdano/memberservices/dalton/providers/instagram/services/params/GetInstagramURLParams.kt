/*
 * Holds the app ID and callback path sent with the authorization URL request.
 */
package com.valdano.memberservices.dalton.providers.instagram.services.params

data class GetInstagramURLParams ( val appID : String, val callbackPath : String) { }
