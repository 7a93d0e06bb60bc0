/*
 * Fetches the chat resources configuration over HTTP and exposes it as an Observable. execute
 * builds a GET request to url, enqueues it on the OkHttp client and hands the response to
 * OkHTTPCallback, whose JSON translator uses ChatResourcesDecoder to feed the emitter, then
 * composes RxScheduler's transformer.
 */
package com.cybero.chat.config.services

import com.cybero.chat.config.data.ChatResources
import com.cybero.chat.config.data.decoders.ChatResourcesDecoder
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler
import io.reactivex.Observable
import okhttp3.OkHttpClient

class ChatResourcesService @JvmOverloads constructor(
        private val client: OkHttpClient,
        var url: String = "https://www.chat-config.example/api/chat/config"
) {
    fun execute(): Observable<ChatResources> {
        // Nothing is sent until subscription, and each subscriber triggers its own request.
        return Observable.create<ChatResources> { emitter ->
            try {
                //build request
                val request = okhttp3.Request.Builder()
                        .url(url)
                        .build()

                val call = client.newCall(request)

                //enqueue
                call.enqueue(OkHTTPCallback(
                        emitter = emitter,
                        translator = OkHTTPJSONObjectTranslator(
                                decoder = ChatResourcesDecoder()
                        )
                ))
            }
            catch(e:Throwable) {
                // Errors from building or enqueueing, such as an invalid url, reach subscribers
                // through onError instead of escaping create.
                emitter.onError(e)
            }
        }.compose(RxScheduler.transformObservable())
    }
}
