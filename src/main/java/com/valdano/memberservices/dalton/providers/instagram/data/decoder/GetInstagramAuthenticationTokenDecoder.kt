/*
 * Pulls the `code` query parameter out of a redirect URL string.
 */
package com.valdano.memberservices.dalton.providers.instagram.data.decoder

import android.accounts.NetworkErrorException

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class GetInstagramAuthenticationTokenDecoder {

    fun decode(p_input : String) : String {
        val url : HttpUrl? = p_input.toHttpUrlOrNull()
        val code = url?.queryParameter("code")

        // A string that is not a URL, or a URL without `code`, throws NetworkErrorException.
        return code ?: throw NetworkErrorException("com.valdano.memberservices.dalton.providers.Instagram.Data.Decoder.GetInstagramAuthenticationTokenDecoder: `code` not found.")
    }
}
