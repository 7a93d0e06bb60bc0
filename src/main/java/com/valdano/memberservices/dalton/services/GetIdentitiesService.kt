/*
 * Lists the user's identities with an authorised GET, optionally filtered to one identity type,
 * and emits the decoded list. GetUserService calls it with a null type to get every identity the
 * server returns, then searches that list for the username.
 */
package com.valdano.memberservices.dalton.services

import com.jalsator.rx.RxScheduler
import com.valdano.memberservices.dalton.data.IdentityResponse
import com.valdano.memberservices.dalton.data.decoder.GetIdentitiesDecoder
import com.valdano.memberservices.dalton.services.net.OkHTTPArrayResponseCallback
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseArrayDecoder
import com.valdano.memberservices.dalton.services.params.GetIdentitiesParams
import io.reactivex.rxjava3.core.Observable
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class GetIdentitiesService(
    protected var m_client: OkHttpClient,
    val hostName: String
) {

    private val pathSegment = "/core/api/1/identity/identities"

    fun execute(params: GetIdentitiesParams): Observable<List<IdentityResponse>> {
        return Observable.create<List<IdentityResponse>> { emitter ->
            try {

                val httpUrl = (hostName + pathSegment).toHttpUrl()
                    .newBuilder()

                // With a null identityType no query parameter is added; otherwise its rawValue is
                // sent as identityType.
                if (params.identityType != null) {
                    httpUrl.addQueryParameter("identityType", params.identityType.rawValue)
                }

                val request = Request.Builder()
                    .addHeader("Authorization", params.authToken.rawToken)
                    .url(httpUrl.build())
                    .get()
                    .build()

                val call = m_client.newCall(request)
                // This is set before enqueue, so a subscriber that disposes early still cancels
                // the in-flight call instead of leaving it running.
                emitter.setCancellable { call.cancel() }

                val callback = OkHTTPArrayResponseCallback(
                    emitter,
                    OkHTTPResponseArrayDecoder(GetIdentitiesDecoder())
                )

                // 200 until 500 covers 200 to 499 inclusive, so a 401 falls inside this window.
                callback.acceptableStatusCodes = 200 until 500
                call.enqueue(callback)
            } catch (e: Throwable) {
                // Any failure while building the request, for example an invalid hostName, is
                // delivered as onError instead of being thrown out of create.
                emitter.onError(e)
            }
        }.compose(RxScheduler.apply())
    }
}
