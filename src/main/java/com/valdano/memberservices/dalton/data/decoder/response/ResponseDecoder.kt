/*
 * Converts an AccountResponse's JSON object with the injected object decoder. If no object is
 * present, it throws NetworkErrorException.
 */
package com.valdano.memberservices.dalton.data.decoder.response

import android.accounts.NetworkErrorException
import com.jalsator.json.IJSONObjectDecoder
import com.valdano.memberservices.dalton.data.decoder.AccountResponse
import com.valdano.memberservices.dalton.data.decoder.ErrorDecoder
import com.valdano.memberservices.dalton.error.ErrorResponse

public class ResponseDecoder<T>(val decoder:IJSONObjectDecoder<T>) {

    public fun decode(input:AccountResponse) : T {
        return input.jsonObject?.let {
            // The errors check runs first. An object with an "errors" array is thrown as an
            // ErrorResponse even if it also has other fields, so the decoder never sees it.
            it.optJSONArray("errors")
                ?.run {
                    throw ErrorResponse(ErrorDecoder().decode(input))
                }

            it.let {
                this.decoder.decode(it)
            }

        } ?: run {
            throw NetworkErrorException("invalid response ${ResponseDecoder::class.java.name}")
        }
    }
}
