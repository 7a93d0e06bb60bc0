/*
 * Passes the response through unchanged, so the receiver must close it.
 */
package com.jalsator.net.okhttp

import okhttp3.Response

class OkHTTPResponseTranslator : IOkHTTPResponseTranslator<Response> {
    override fun decode(p_input: Response): Response {
        return p_input
    }
}
