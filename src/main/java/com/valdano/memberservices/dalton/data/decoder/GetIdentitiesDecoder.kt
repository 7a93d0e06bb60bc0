/*
 * Decodes a JSON array of identity objects into a list of IdentityResponse. Each element goes
 * through the single-object decode, which delegates to IdentityResponseDecoder.
 */
package com.valdano.memberservices.dalton.data.decoder

import com.jalsator.json.IJSONDecoder
import com.valdano.memberservices.dalton.data.IdentityResponse

import org.json.JSONArray
import org.json.JSONObject

class GetIdentitiesDecoder : IJSONDecoder<IdentityResponse> {

    //-- Children ----------------------/

    val identityResponseDecoder = IdentityResponseDecoder()

    //-- Decoding ----------------------/

    override fun decode(p_input: JSONArray): ArrayList<IdentityResponse> {
        val collection = ArrayList<IdentityResponse>()
        // Order follows the array, an empty array gives an empty list, and any non-object element
        // makes getJSONObject throw.
        for (i in 0 until p_input.length()) {
            val obj = p_input.getJSONObject(i)
            collection.add(this.decode(obj))
        }
        return collection
    }

    override fun decode(p_input: JSONObject): IdentityResponse {

        return identityResponseDecoder.decode(p_input)
    }

}
