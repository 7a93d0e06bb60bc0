package com.valdano.memberservices.dalton.services.net

import com.jalsator.json.IJSONObjectDecoder
import com.valdano.memberservices.dalton.data.decoder.AccountResponse
import com.valdano.memberservices.dalton.data.decoder.response.ResponseDecoder
import okhttp3.Response
import org.json.JSONObject
import org.json.JSONTokener

/**
 * For answers whose body is a plain string (a token, a URL, a query string), not JSON: the
 * translator gets it as the "value" of an object. An error answer (status 400 and up) is JSON and
 * is read as such, so its "errors" are thrown.
 */
open class OkHTTPResponseStringDecoder<T>(m_translator: IJSONObjectDecoder<T>) : OkHTTPResponseDecoder<T>(m_translator) {

    override fun decode(p_input: Response): T {
        val body = p_input.body ?: return super.decode(p_input)
        val responseString = body.string()
        val json = if (p_input.code < 400) makeJsonUrlObject("string", responseString) else JSONTokener(responseString)
        val response = AccountResponse(p_input.code, json)
        response.jsonObject = (if (p_input.code < 400) makeJsonUrlObject("string", responseString) else JSONTokener(responseString))
            .nextValue() as? JSONObject
        return ResponseDecoder<T>(m_translator).decode(response)
    }

    /** A reader of an object that holds [value] under "value" (and its [type]). */
    protected fun makeJsonUrlObject(type: String, value: String): JSONTokener {
        return JSONTokener(JSONObject().put("type", type).put("value", value).toString())
    }
}
