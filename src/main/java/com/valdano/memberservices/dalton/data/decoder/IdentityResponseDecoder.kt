/*
 * Builds an IdentityResponse from one JSON object, requiring a recognised identity type and
 * treating the id as optional.
 */
package com.valdano.memberservices.dalton.data.decoder

import android.accounts.NetworkErrorException

import com.jalsator.json.IJSONObjectDecoder
import com.valdano.memberservices.dalton.constants.IdentityType
import com.valdano.memberservices.dalton.data.IdentityResponse

import org.json.JSONObject

class IdentityResponseDecoder : IJSONObjectDecoder<IdentityResponse> {

    override fun decode(p_input: JSONObject): IdentityResponse {

        // getString throws a JSON exception when "identityType" is absent, so that case surfaces
        // before the null check.
        val identityType = p_input.getString("identityType") ?: throw NetworkErrorException("identityType not found")
        var type: IdentityType? = identityType.let { IdentityType.from(it) }
        // A type string for which IdentityType.from returns null stops decoding with
        // NetworkErrorException.
        type = type ?: throw NetworkErrorException("identityType not recognizable")
        // A missing id becomes an empty string.
        val id = p_input.optString("id")
        return IdentityResponse(id, type)
    }
}
