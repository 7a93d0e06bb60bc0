/*
 * Adapts a JSON object decoder to OkHttp responses by passing the whole body, read as a string, to
 * JSONToObjectDecoder.
 */
package com.jalsator.net.okhttp

import com.jalsator.json.IJSONObjectDecoder
import com.jalsator.json.JSONToObjectDecoder

import okhttp3.Response

class OkHTTPJSONObjectTranslator<T>(decoder: IJSONObjectDecoder<T>) : IOkHTTPResponseTranslator<T> {
    private val translator: JSONToObjectDecoder<T>

    init {
        this.translator = JSONToObjectDecoder(decoder)
    }

    @Throws(Throwable::class)
    override fun decode(p_input: Response): T {
        // A null body throws here and reaches the caller as a decode failure.
        return this.translator.decode(p_input.body!!.string())
    }
}
