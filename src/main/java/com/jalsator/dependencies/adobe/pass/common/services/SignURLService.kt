/*
 * Builds a form-encoded POST with a CDN name, a media token, the Base64-encoded resource and a
 * URL. It sends the request through the shared OkHttpClient and exposes the reply as an Observable
 * of String. Nothing is sent until subscription, and each subscription builds and enqueues its own
 * call. Response handling is delegated to an OkHTTPCallback that holds the emitter and a
 * PlaybackTokenResponseDecoder, and errors thrown while building the request go to the emitter
 * instead.
 */
package com.jalsator.dependencies.adobe.pass.common.services

import android.util.Base64

import com.jalsator.dependencies.adobe.pass.common.services.decoders.PlaybackTokenResponseDecoder
import com.jalsator.dependencies.adobe.pass.common.services.params.SignURLParams
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.rx.RxScheduler

import io.reactivex.rxjava3.core.Observable

import java.nio.charset.StandardCharsets

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * url is mutable and is read inside the create block, so a change affects every later
 * subscription.
 */
class SignURLService @JvmOverloads constructor(private val client: OkHttpClient, var url:String = DefaultURL ) {

    fun execute(p_params: SignURLParams) : Observable<String> {
        return Observable.create<String> { emitter ->
            try {

                val body = FormBody.Builder()
                body.add("cdn", p_params.cdn)
                body.add("mediaToken", p_params.mediaToken)
                // Base64.DEFAULT gives the encoded resource a trailing newline and wraps long values.
                body.add("resource", Base64.encodeToString(p_params.resource.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT))
                body.add("url", p_params.url)

                val request = Request.Builder()
                    .url(url)
                    .post(body.build())
                    .build()

                val async = client.newCall(request)

                val translator = PlaybackTokenResponseDecoder(200)
                val callback = OkHTTPCallback(emitter, translator)

                // enqueue returns at once, so the emitter is only completed or failed through the
                // callback.
                async.enqueue(callback)
            }
            catch (p_error : Throwable) {
                emitter.onError(p_error)
            }
        }.compose(RxScheduler.apply())
    }

    companion object {
        private const val DefaultURL = "https://sp.auth.adobe.com/tvs/v1/sign"
    }

}
