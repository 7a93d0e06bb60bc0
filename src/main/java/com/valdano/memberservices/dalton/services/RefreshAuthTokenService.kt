/*
 * Exchanges an existing auth token for a new AuthToken. The current token is sent as a URL query
 * parameter, and the body is a JSON object holding the app ID under "apps". The response is
 * decoded with OkHTTPResponseDecoder and AuthTokenDecoder, and the result is emitted on the
 * Observable. Exceptions thrown while building the URL or request are caught and sent through
 * onError. Disposing the Observable cancels the call.
 */
package com.valdano.memberservices.dalton.services

import com.jalsator.net.okhttp.ContentType
import com.jalsator.rx.RxScheduler
import com.valdano.memberservices.dalton.data.AuthToken
import com.valdano.memberservices.dalton.data.decoder.AuthTokenDecoder
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseCallback
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseDecoder
import com.valdano.memberservices.dalton.services.params.RefreshAuthTokenParams
import io.reactivex.rxjava3.core.Observable
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class RefreshAuthTokenService(
    protected var m_client: OkHttpClient,
    val hostName: String
) {

    /**
     * This is a public var that is read on each subscription, so changing it affects only requests
     * that start afterwards.
     */
    var pathSegment = "/core/api/1/user/refresh_authtoken"

    fun execute(params: RefreshAuthTokenParams): Observable<AuthToken> {
        return Observable.create<AuthToken> {
            try {
                val url = "$hostName$pathSegment".toHttpUrl()
                    .newBuilder()
                    .addQueryParameter("Authorization", params.authToken.rawToken)
                    .build()

                val requestBodyJSON = JSONObject()
                // Unlike LoginService, which adds "apps" only for a non-null appID, this request
                // always includes "apps" as a single-element list.
                requestBodyJSON.put("apps", arrayListOf(params.appID))

                val data = requestBodyJSON.toString().toRequestBody(ContentType.JSON)
                val request = Request.Builder().apply {
                    url(url)
                    post(data)
                }.build()

                val call = m_client.newCall(request)
                it.setCancellable { call.cancel() }
                call.enqueue(
                        OkHTTPResponseCallback<AuthToken>(
                                it,
                                OkHTTPResponseDecoder(AuthTokenDecoder())
                        )
                )
            } catch (error: Throwable) {
                it.onError(error)
            }
        }.compose(RxScheduler.apply())
    }
}
