/*
 * Wraps a GET of one URL in an Observable<Response> that is scheduled through RxScheduler.apply.
 */
package com.jalsator.net.services

import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPResponseTranslator
import com.jalsator.rx.RxScheduler

import io.reactivex.rxjava3.core.Observable

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class SimpleService(protected var m_client: OkHttpClient) {

    fun execute(p_url: String): Observable<Response> {
        return Observable.create<Response> { emitter ->
                    try {
                        // Each subscription builds and sends its own call.
                        val call = m_client.newCall(Request.Builder().url(p_url).build())
                        emitter.setCancellable { call.cancel() }
                        // The response is passed through unread, so the subscriber must close it.
                        call.enqueue(OkHTTPCallback<Response>(emitter, OkHTTPResponseTranslator()))
                    } catch (p_exception: Throwable) {
                        // An invalid URL rejected while building the request reaches the
                        // subscriber as onError.
                        emitter.onError(p_exception)
                    }
                }.compose(RxScheduler.apply())
    }
}
