/*
 * Extracts the token and verifier from a callback URL string as a TwitterAuthenticationToken,
 * reading them as query parameters through OkHttp's HttpUrl.
 */
package com.valdano.memberservices.dalton.providers.twitter.Data.Decoder

import android.accounts.NetworkErrorException

import com.valdano.memberservices.dalton.data.decoder.DecoderJSONUtil
import com.valdano.memberservices.dalton.providers.twitter.Data.TwitterAuthenticationToken

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class GetTwitterAuthenticationTokenDecoder {
    @Throws(NetworkErrorException::class)
    fun decode(p_input: String): TwitterAuthenticationToken {

        DecoderJSONUtil.parseQuery(p_input)

        // toHttpUrlOrNull yields null for a string that is not an http or https URL, so such input
        // fails here before any parameter is read.
        val httpUrl = p_input.toHttpUrlOrNull() ?: throw NetworkErrorException("${javaClass.name}: invalid response.")
        val token = httpUrl.queryParameter("oauth_token") ?: throw NetworkErrorException("${javaClass.name}: `oauth_token`")
        val verifier = httpUrl.queryParameter("oauth_verifier") ?: throw NetworkErrorException("${javaClass.name}: `oauth_verifier`")

        return TwitterAuthenticationToken(token, verifier)

    }
}
