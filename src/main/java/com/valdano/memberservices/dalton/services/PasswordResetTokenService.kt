/*
 * Requests a password reset token by posting identityType, principal and optional misc data as
 * JSON, with no auth token. The response goes through OkHTTPResponseDecoder with
 * PasswordResetTokenDecoder to produce the emitted Boolean. Failures while building the request
 * are sent to the subscriber as onError. Disposing the Observable cancels the call.
 */
package com.valdano.memberservices.dalton.services

import com.jalsator.net.okhttp.ContentType
import com.jalsator.rx.RxScheduler
import com.valdano.memberservices.dalton.data.decoder.PasswordResetTokenDecoder
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseCallback
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseDecoder
import com.valdano.memberservices.dalton.services.params.PasswordResetTokenParams
import io.reactivex.rxjava3.core.Observable
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class PasswordResetTokenService(protected var m_client: OkHttpClient, val hostName: String) {

    /**
     * This is a public var that is read on each subscription, so changing it redirects later
     * requests.
     */
    var pathSegment = "/core/api/1/identity/password_reset_token"

    fun execute(params: PasswordResetTokenParams): Observable<Boolean> {
        return Observable.create<Boolean> {
            try {
                val url = "$hostName$pathSegment".toHttpUrl()

                val body = JSONObject()
                body.put("identityType", params.identityType.rawValue)
                // The principal is sent exactly as given, unlike LoginService, which lowercases
                // principals for every identity type except Apple.
                body.put("principal", params.principal)
                // "misc" is omitted entirely when params.misc is null.
                params.misc?.let {
                    body.put("misc", it)
                }


                val data = body.toString().toRequestBody(ContentType.JSON)
                val request = Request.Builder().apply {
                    url(url)
                    post(data)
                }.build()

                val call = m_client.newCall(request)
                it.setCancellable { call.cancel() }
                val callback = OkHTTPResponseCallback<Boolean>(it, OkHTTPResponseDecoder(PasswordResetTokenDecoder()))
                // This range covers 4xx responses as well as 2xx, so a 404 is within it while a
                // 500 is not.
                callback.acceptableStatusCodes = 200..499
                call.enqueue(callback)
            } catch (error: Throwable) {
                it.onError(error)
            }
        }.compose(RxScheduler.apply())
    }

}
