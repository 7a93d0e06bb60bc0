/*
 * Turns a JSON object whose "value" string holds a query-style token response into a
 * TwitterAccessToken, splitting that string with DecoderJSONUtil.parseQuery.
 */
package com.valdano.memberservices.dalton.providers.twitter.Data.Decoder

import android.accounts.NetworkErrorException

import com.jalsator.json.IJSONObjectDecoder
import com.valdano.memberservices.dalton.data.decoder.DecoderJSONUtil
import com.valdano.memberservices.dalton.providers.twitter.Data.TwitterAccessToken

import org.json.JSONObject

class GetTwitterAccessTokenDecoder: IJSONObjectDecoder<TwitterAccessToken> {

    @Throws(NetworkErrorException::class)
    override fun decode(p_input: JSONObject): TwitterAccessToken {
        val rawQueryString = p_input.optString("value")
        val queryData = DecoderJSONUtil.parseQuery(rawQueryString)
        // Both fields are required: a missing key raises NetworkErrorException instead of yielding
        // an empty credential, and the secret is checked first.
        val secret = queryData["oauth_token_secret"] ?: throw NetworkErrorException("${javaClass.name} `oauth_token_secret` not found")
        val token = queryData["oauth_token"] ?: throw NetworkErrorException("${javaClass.name} `oauth_token` not found")

        return TwitterAccessToken(secret, token)
    }
}
