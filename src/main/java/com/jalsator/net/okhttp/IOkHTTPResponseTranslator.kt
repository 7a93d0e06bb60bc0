package com.jalsator.net.okhttp

import okhttp3.Response

/**
 * Converts a whole OkHttp response into T; a throw means decoding failed.
 */
interface IOkHTTPResponseTranslator<T> {
    /**
     * Allows the implementor to decode a generic type from a provided okhttp response.
     * @param p_input Response
     * @return T
     */
    @Throws(Throwable::class)
    fun decode(p_input: Response): T
}
