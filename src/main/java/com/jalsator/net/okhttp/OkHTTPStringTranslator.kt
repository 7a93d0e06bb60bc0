/*
 * Reads the whole response body as a string and hands it to the wrapped string translator. A null
 * body throws.
 */
package com.jalsator.net.okhttp

import com.jalsator.net.IStringTranslator

import okhttp3.Response

class OkHTTPStringTranslator<T>(private val translator: IStringTranslator<T>) : IOkHTTPResponseTranslator<T> {
    @Throws(Throwable::class)
    override fun decode(p_input: Response): T {
        return this.translator.decode(p_input.body!!.string())
    }
}
