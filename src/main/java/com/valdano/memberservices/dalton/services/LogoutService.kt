/*
 * Logs a user out by sending an empty POST that carries the auth token in the Authorization
 * header. The Observable emits true whenever the callback passes the response to the inner
 * Decoder. Building the URL and request happens inside a try block, so those failures reach the
 * subscriber through onError.
 */
package com.valdano.memberservices.dalton.services

import com.jalsator.rx.RxScheduler
import com.valdano.memberservices.dalton.data.decoder.LogoutDecoder
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseCallback
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseStringDecoder
import com.valdano.memberservices.dalton.services.params.LogoutParams
import io.reactivex.rxjava3.core.Observable
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class LogoutService(protected var m_client: OkHttpClient, val hostName: String) {

    private val pathSegment: String = "/core/api/1/user/logout"

    fun execute(params: LogoutParams): Observable<Boolean> {
        return Observable.create<Boolean> {
            try {
                val url = "$hostName$pathSegment".toHttpUrl()

                val request = Request.Builder()
                        .addHeader("Authorization", params.authToken.rawToken)
                        .url(url)
                        .method("POST", ByteArray(0).toRequestBody(null, 0, 0))
                        .build()

                val call = m_client.newCall(request)
                it.setCancellable { call.cancel() }
                call.enqueue(OkHTTPResponseCallback(it, Decoder()))
            } catch (error: Throwable) {
                it.onError(error)
            }
        }.compose(RxScheduler.apply())
    }

    inner class Decoder: OkHTTPResponseStringDecoder<Boolean> (LogoutDecoder()) {
        /**
         * Returns true without reading the body. The LogoutDecoder given to the superclass is not
         * used by this override. Whether error statuses reach this method depends on
         * OkHTTPResponseCallback.
         */
        override fun decode(p_input: Response): Boolean {
            return true
        }
    }
}
