/*
 * Converts an AccountResponse into a list with the injected array decoder. If there is no array,
 * an object whose "errors" key holds an array makes ErrorDecoder build a thrown ErrorResponse.
 */
package com.valdano.memberservices.dalton.data.decoder.response

import android.accounts.NetworkErrorException
import com.jalsator.json.IJSONDecoder
import com.valdano.memberservices.dalton.data.decoder.AccountResponse
import com.valdano.memberservices.dalton.data.decoder.ErrorDecoder
import com.valdano.memberservices.dalton.error.ErrorResponse

public class ResponseArrayDecoder<T>(val decoder:IJSONDecoder<T>) {

    public fun decode(input:AccountResponse) : List<T> {
        return input.jsonArray?.let {
            this.decoder.decode(it)
        } ?: run {
            input.jsonObject?.let {
                it.optJSONArray("errors")
                    ?.run {
                        throw ErrorResponse(ErrorDecoder().decode(input))
                    }
            }
            // Reached when neither an array nor an errors array is present, including a null
            // jsonObject.
            throw NetworkErrorException("invalid response ${ResponseArrayDecoder::class.java.name}")
        }
    }
}
