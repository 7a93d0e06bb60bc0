/*
 * Fetches the sign-in URL from the backend with a GET to hostName plus pathSegment, passing appId
 * and callbackUrl as query parameters. The request is built and enqueued anew for each
 * subscription, and the response flows through the callback and GetInstagramURLDecoder to the
 * subscriber.
 */
package com.valdano.memberservices.dalton.providers.instagram.services.params

import com.jalsator.rx.RxScheduler
import com.valdano.memberservices.dalton.providers.instagram.data.decoder.GetInstagramURLDecoder
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseCallback
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseStringDecoder

import io.reactivex.rxjava3.core.Observable

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class GetInstagramURLService(private var m_client: OkHttpClient, val hostName : String) {

    var pathSegment : String = "/core/api/1/instagram/url"

    fun execute(params: GetInstagramURLParams) : Observable<String> {

        return Observable.create<String> {

            try {

                // hostName must carry a scheme. An invalid URL throws here and reaches the catch,
                // so it is emitted as an error.
                var httpUrl : HttpUrl = (this.hostName + this.pathSegment).toHttpUrl().newBuilder()
                        .addQueryParameter("appId", params.appID)
                        .addQueryParameter("callbackUrl", params.callbackPath)
                        .build()

                var request : Request =  Request.Builder().url(httpUrl).build()

                var call = m_client.newCall(request)

                // Disposing the subscription cancels the in-flight HTTP call.
                it.setCancellable { call.cancel() }

                var callback : OkHTTPResponseCallback<String> = OkHTTPResponseCallback(it, OkHTTPResponseStringDecoder(GetInstagramURLDecoder()))
                // The range covers statuses 200 through 499, and 500 and above fall outside it.
                callback.acceptableStatusCodes = 200 until 500

                call.enqueue(callback)

            }catch (e : Throwable){

                it.onError(e)
            }

        }.compose(RxScheduler.apply())
    }
}
