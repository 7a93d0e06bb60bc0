/*
 * Reads the `value` field of the backend JSON as the authorization URL.
 */
package com.valdano.memberservices.dalton.providers.instagram.data.decoder

import com.jalsator.json.IJSONObjectDecoder

import org.json.JSONObject

class GetInstagramURLDecoder : IJSONObjectDecoder<String> {

    override fun decode(p_input : JSONObject) : String = p_input.optString("value")
}
