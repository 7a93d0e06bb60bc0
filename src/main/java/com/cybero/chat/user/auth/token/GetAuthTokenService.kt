/*
 * Requests a chat auth token by POSTing to url with the caller's daltonToken as the Authorization
 * header. The response is handed to OkHTTPCallback, whose JSON translator uses AuthTokenDecoder to
 * feed the emitter.
 */
package com.cybero.chat.user.auth.token

import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler
import io.reactivex.Observable
import okhttp3.OkHttpClient

class GetAuthTokenService @JvmOverloads constructor(
        private val client: OkHttpClient,
        var url: String = "http://chat-api.dev.example/token"
) {
    fun execute(p_params: GetAuthTokenParams): Observable<String> {
        return Observable.create<String> { emitter ->
            try {
                // OkHttp rejects a POST without a body, so an empty one is supplied.
                val body = okhttp3.RequestBody.create(null, ByteArray(0))

                val request = okhttp3.Request.Builder()
                        .url(url)
                        .method("POST", body)
                        .header("Authorization", p_params.daltonToken)
                        .build()

                val call = client.newCall(request)

                //enqueue
                call.enqueue(OkHTTPCallback(
                        emitter = emitter,
                        translator = OkHTTPJSONObjectTranslator(
                                decoder = AuthTokenDecoder()
                        )
                ))
            }
            catch(e:Throwable) {
                // Failures before enqueueing, such as a malformed url, become onError.
                emitter.onError(e)
            }
        }.compose(RxScheduler.transformObservable())
    }
}
