/*
 * Builds a TwitterRequestToken from the query-style string under the JSON key "value", tolerating
 * missing fields rather than throwing.
 */
package com.valdano.memberservices.dalton.providers.twitter.Data.Decoder

import com.jalsator.json.IJSONObjectDecoder
import com.valdano.memberservices.dalton.data.decoder.DecoderJSONUtil
import com.valdano.memberservices.dalton.providers.twitter.Data.TwitterRequestToken

import org.json.JSONObject

class GetTwitterRequestTokenDecoder: IJSONObjectDecoder<TwitterRequestToken> {

    override fun decode(p_input: JSONObject): TwitterRequestToken {
        val rawQueryString = p_input.optString("value")
        val queryData = DecoderJSONUtil.parseQuery(rawQueryString)
        // Only the exact text "true" counts as confirmed; an absent token or secret becomes an
        // empty string, so callers see no error here.
        val isCallbackConfirmed = queryData["oauth_callback_confirmed"] == "true"
        val secret = queryData["oauth_token_secret"] ?: ""
        val token = queryData["oauth_token"] ?: ""

        return TwitterRequestToken(isCallbackConfirmed, secret, token)
    }
}
