/*
 * Fetches a Config from the address held in url through an OkHttp call that bypasses cached
 * responses, decoding the JSON body with a ConfigDecoder built on the caller's Context. The
 * request is built and enqueued inside Observable.create, so each subscription starts its own
 * call, and the stream is then composed with RxScheduler.apply().
 */
package com.cybero.apps.network.config.services

import android.content.Context
import com.cybero.apps.network.config.data.Config
import com.cybero.apps.network.config.data.decoders.ConfigDecoder
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler
import io.reactivex.rxjava3.core.Observable
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request

class ConfigService(private val client: OkHttpClient, var url: String? = null) {
    fun execute(p_ctx: Context): Observable<Config> {
        return Observable.create<Config> { emitter ->
            try {
                // url must be set before subscribing; a null url throws here, inside the try, and
                // reaches the subscriber through onError, as does any failure while building or
                // enqueuing the request.
                val request = Request.Builder()
                    .cacheControl(CacheControl.Builder().noCache().build())
                    .url(url!!)
                    .build()

                client.newCall(request)
                    .enqueue(OkHTTPCallback(emitter, OkHTTPJSONObjectTranslator(ConfigDecoder(p_ctx))))
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }.compose(RxScheduler.apply())
    }
}
