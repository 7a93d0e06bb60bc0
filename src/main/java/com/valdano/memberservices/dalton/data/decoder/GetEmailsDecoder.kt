/*
 * Decodes a JSON array of email-address objects into a list of EmailAddressResource. Each element
 * goes through the single-object decode, which hands it to a shared EmailAddressResourceDecoder.
 */
package com.valdano.memberservices.dalton.data.decoder

import com.jalsator.json.IJSONDecoder
import com.valdano.memberservices.dalton.data.EmailAddressResource

import org.json.JSONArray
import org.json.JSONObject

class GetEmailsDecoder : IJSONDecoder<EmailAddressResource> {

    //-- Children ----------------------/

    private val emailAddressResourceDecoder = EmailAddressResourceDecoder()

    //-- Decoding ----------------------/

    override fun decode(p_input: JSONArray): ArrayList<EmailAddressResource> {
        val collection = ArrayList<EmailAddressResource>()
        // Elements keep their array order, and getJSONObject throws if any element is not an
        // object, so one bad element fails the whole list.
        for (i in 0 until p_input.length()) {
            val obj = p_input.getJSONObject(i)
            collection.add(this.decode(obj))
        }
        return collection
    }

    override fun decode(p_input: JSONObject): EmailAddressResource {

        return emailAddressResourceDecoder.decode(p_input)
    }

}
