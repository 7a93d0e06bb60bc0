/*
 * Asks the service host for a Twitter request token, sending the app id and callback path as query
 * parameters of a GET request. execute returns a lazy Observable: subscribing builds the URL and
 * enqueues an OkHttp call. The callback, with GetTwitterRequestTokenDecoder, emits the decoded
 * TwitterRequestToken, and disposing the subscription cancels the call. The result passes through
 * RxScheduler.apply() before it reaches the caller.
 */
package com.valdano.memberservices.dalton.providers.twitter.Services

import android.util.Log

import com.jalsator.rx.RxScheduler
import com.valdano.memberservices.dalton.providers.twitter.Data.Decoder.GetTwitterRequestTokenDecoder
import com.valdano.memberservices.dalton.providers.twitter.Data.TwitterRequestToken
import com.valdano.memberservices.dalton.providers.twitter.Services.Params.GetTwitterRequestTokenParams
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseCallback
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseStringDecoder

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class GetTwitterRequestTokenService(
        protected var m_client: OkHttpClient,
        val hostName: String
    ) {

        var pathSegment = "/core/api/1/twitter/request_token"

        fun execute(params: GetTwitterRequestTokenParams): Observable<TwitterRequestToken> =

                Observable
                        .create(ObservableOnSubscribe<TwitterRequestToken> { emitter ->
                            try {

                                // addQueryParameter percent-encodes the callback path, so a full
                                // callback URL can be passed as it is. A hostName without an http
                                // or https scheme makes toHttpUrl throw into the catch below.
                                val url = (hostName + pathSegment)
                                    .toHttpUrl()
                                    .newBuilder()
                                        .addQueryParameter("appId", params.appID)
                                        .addQueryParameter("callbackUrl", params.callbackPath)
                                        .build()

                                val request = Request.Builder()
                                    .url(url)
                                    .build()

                                val call = m_client.newCall(request)

                                // This is set before enqueue so that disposal at any point after
                                // it cancels the request.
                                emitter.setCancellable { call.cancel() }
                                call.enqueue(
                                    OkHTTPResponseCallback(
                                        emitter,
                                        OkHTTPResponseStringDecoder(
                                            GetTwitterRequestTokenDecoder()
                                        )
                                    )
                                )

                            } catch (e: Throwable) {
                                // Logs at debug level, using "unknown" when the exception has no
                                // message, and then forwards the error to the subscriber.
                                Log.d("A", e.message ?: "unknown")
                                emitter.onError(e)
                            }
                        })
                        .compose(RxScheduler.apply())
    }
