/*
 * Decodes a delete-identity response as plain success: the object is not read and the result is
 * always true.
 */
package com.valdano.memberservices.dalton.data.decoder

import com.jalsator.json.IJSONObjectDecoder

import org.json.JSONObject

class DeleteIdentityDecoder : IJSONObjectDecoder<Boolean> {
    override fun decode(p_input: JSONObject): Boolean {
        return true
    }
}
