/*
 * Reads an OkHttp response body into an AccountResponse and turns it into a list with
 * ResponseArrayDecoder and the given JSON decoder.
 */
package com.valdano.memberservices.dalton.services.net

import android.accounts.NetworkErrorException

import com.jalsator.json.IJSONDecoder
import com.jalsator.net.okhttp.IOkHTTPResponseTranslator
import com.valdano.memberservices.dalton.data.decoder.AccountResponse
import com.valdano.memberservices.dalton.data.decoder.response.ResponseArrayDecoder

import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class OkHTTPResponseArrayDecoder<T>(var m_translator: IJSONDecoder<T>) : IOkHTTPResponseTranslator<List<T>> {

    override fun decode(p_input: Response): List<T> {

        val body : ResponseBody = p_input.body ?: throw NetworkErrorException("invalid response ${this.javaClass.name}")
        // string() consumes the body, so the text is kept and parsed again by a fresh JSONTokener
        // for each use.
        val buffer = body.string()

        val response = AccountResponse(p_input.code, JSONTokener(buffer))

        // At most one cast succeeds: a body starting with "{" fills jsonObject, and one starting
        // with "[" fills jsonArray. An empty body makes nextValue throw JSONException, which the
        // callbacks turn into onError.
        response.jsonObject = JSONTokener(buffer).nextValue() as? JSONObject
        response.jsonArray = JSONTokener(buffer).nextValue() as? JSONArray

        return ResponseArrayDecoder(m_translator).decode(response)
    }
}
