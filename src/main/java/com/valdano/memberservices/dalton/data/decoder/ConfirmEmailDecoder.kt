/*
 * Decodes a confirm-email response as plain success: the object's content is not read and the
 * result is always true.
 */
package com.valdano.memberservices.dalton.data.decoder

import com.jalsator.json.IJSONObjectDecoder

import org.json.JSONObject

class ConfirmEmailDecoder : IJSONObjectDecoder<Boolean> {
    override fun decode(p_input: JSONObject): Boolean {
        return true
    }
}
