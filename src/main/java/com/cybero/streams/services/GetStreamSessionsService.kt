/*
 * Builds an Observable that fetches a viewer count for one stream id over HTTP and emits it as an
 * Int. Each subscription appends the id to url as a path segment, enqueues the call on the shared
 * OkHttpClient, and hands the emitter to OkHTTPCallback with a JSON object translator wrapping
 * GetStreamViewerCountDecoder. Setup errors reach the subscriber as onError, and the stream passes
 * through RxScheduler.transformObservable.
 */
package com.cybero.streams.services

import com.cybero.streams.services.decoders.GetStreamViewerCountDecoder
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class GetStreamSessionsService @JvmOverloads constructor
(
        private val client: OkHttpClient,
        var url: String = "http://www.streams.example/api/eyeball/count/"){

    fun execute(p_streamID:String): Observable<Int> {
        // Observable.create is cold, so no request is sent when execute is called, and each
        // subscriber triggers its own call.
        return Observable.create(ObservableOnSubscribe<Int> { e ->

            try {

                // toHttpUrl throws for a malformed url; the catch below passes that to the
                // subscriber as onError.
                var httpUrl = url.toHttpUrl().newBuilder()
                // The id is percent-encoded as one segment, and the empty segment after the
                // trailing slash is filled, so ".../count/" plus "abc" gives ".../count/abc".
                httpUrl.addPathSegment(p_streamID)

                val request = Request.Builder().url(httpUrl.build()).build()

                // enqueue returns at once, and the emitter is signalled later from OkHttp's
                // callback thread.
                client.newCall(request).enqueue(OkHTTPCallback(e, OkHTTPJSONObjectTranslator(GetStreamViewerCountDecoder())))

            } catch (e1: Throwable) {

                e.onError(e1)

            }

        }).compose(RxScheduler.transformObservable<Int>())


    }

}
