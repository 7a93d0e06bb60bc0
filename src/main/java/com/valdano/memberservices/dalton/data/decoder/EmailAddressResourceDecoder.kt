/*
 * Maps one email-address JSON object onto an EmailAddressResource, field by field.
 */
package com.valdano.memberservices.dalton.data.decoder

import com.jalsator.json.IJSONObjectDecoder
import com.valdano.memberservices.dalton.data.EmailAddressResource

import org.json.JSONObject

class EmailAddressResourceDecoder : IJSONObjectDecoder<EmailAddressResource> {

    override fun decode(p_input: JSONObject): EmailAddressResource {

        // The opt readers do not throw, so a missing address or status becomes an empty string and
        // a missing onHold or primary flag becomes false.
        val address = p_input.optString("emailAddress")
        val onHold = p_input.optBoolean("onHold")
        val primary = p_input.optBoolean("primary")
        val status = p_input.optString("status")
        return EmailAddressResource(address, onHold, primary, status)
    }
}
