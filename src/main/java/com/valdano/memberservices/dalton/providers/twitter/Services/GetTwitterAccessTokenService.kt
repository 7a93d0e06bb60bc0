/*
 * Fetches a Twitter access token from the service host by sending the app id, OAuth token and
 * verifier as query parameters of a GET request. execute wraps the request in a lazy Observable,
 * so nothing is sent until subscription. The OkHttp callback and GetTwitterAccessTokenDecoder then
 * turn the response body into a TwitterAccessToken. The nested Encoder builds a JSON object with
 * the same three keys.
 */
package com.valdano.memberservices.dalton.providers.twitter.Services

import com.jalsator.rx.RxScheduler
import com.valdano.memberservices.dalton.providers.twitter.Data.Decoder.GetTwitterAccessTokenDecoder
import com.valdano.memberservices.dalton.providers.twitter.Data.TwitterAccessToken
import com.valdano.memberservices.dalton.providers.twitter.Services.Params.GetTwitterAccessTokenParams
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseCallback
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseStringDecoder

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONException
import org.json.JSONObject

class GetTwitterAccessTokenService(
    protected var m_client: OkHttpClient,
    val hostName: String
) {

    var pathSegment = "/core/api/1/twitter/access_token"

    /**
     * Each subscription builds and enqueues its own call, and disposing that subscription cancels
     * the call.
     */
    fun execute(params: GetTwitterAccessTokenParams): Observable<TwitterAccessToken> =

        Observable
            .create(ObservableOnSubscribe<TwitterAccessToken> { emitter ->
                try {
                    // hostName must carry an http or https scheme, because toHttpUrl throws
                    // otherwise. That exception, like any other thrown here, reaches the
                    // subscriber through onError.
                    val urlBuilder = (hostName + pathSegment)
                        .toHttpUrl()
                        .newBuilder()
                            .addQueryParameter("appId", params.appID)
                            .addQueryParameter("oauth_token", params.token)
                            .addQueryParameter("oauth_verifier", params.verifier)

                    val request = Request.Builder()
                        .url(urlBuilder.build())
                        .build()

                    val call = m_client.newCall(request)
                    // This is registered before enqueue so that a dispose arriving mid-request
                    // aborts the in-flight call.
                    emitter.setCancellable { call.cancel() }
                    call.enqueue(
                        OkHTTPResponseCallback(
                            emitter,
                            OkHTTPResponseStringDecoder(
                                GetTwitterAccessTokenDecoder()
                            )
                        )
                    )
                } catch (e: Throwable) {
                    emitter.onError(e)
                }
            })
            .compose(RxScheduler.apply())

    inner class Encoder {

        // The keys match the query parameter names that execute sends.
        @Throws(JSONException::class)
        fun encode( params: GetTwitterAccessTokenParams): JSONObject {

            val json = JSONObject()
            json.put("appId", params.appID)
            json.put("oauth_token", params.token)
            json.put("oauth_verifier", params.verifier)
            return json
        }
    }


}
