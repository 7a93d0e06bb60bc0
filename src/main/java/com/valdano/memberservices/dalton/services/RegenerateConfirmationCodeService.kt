/*
 * Asks the server to resend the email confirmation code for an address by posting the address as
 * JSON. The auth token is sent in an Authorization query parameter. The response is read by
 * OkHTTPResponseStringDecoder with RegenerateConfirmationCodeDecoder, and the resulting Boolean is
 * emitted. Exceptions raised while building the request are caught and passed to onError.
 * Disposing the Observable cancels the call.
 */
package com.valdano.memberservices.dalton.services

import com.jalsator.net.okhttp.ContentType
import com.jalsator.rx.RxScheduler
import com.valdano.memberservices.dalton.data.decoder.RegenerateConfirmationCodeDecoder
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseCallback
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseStringDecoder
import com.valdano.memberservices.dalton.services.params.RegenerateConfirmationCodeParams
import io.reactivex.rxjava3.core.Observable
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class RegenerateConfirmationCodeService(protected var m_client: OkHttpClient, val hostName: String) {

    /**
     * This is a public var that is read on each subscription.
     */
    var pathSegment = "/core/api/1/user/email/regenerate_confirmation_code"

    fun execute(params: RegenerateConfirmationCodeParams): Observable<Boolean> {
        return Observable.create<Boolean> {
            try {
                val url = "$hostName$pathSegment".toHttpUrl()
                    .newBuilder()
                    .addQueryParameter("Authorization", params.authToken.rawToken)
                    .build()

                val body = JSONObject()
                // The body carries only "emailAddress", so the server identifies the user from the
                // token in the query string.
                body.put("emailAddress", params.emailAddress)


                val data = body.toString().toRequestBody(ContentType.JSON)
                val request = Request.Builder().apply {
                    url(url)
                    post(data)
                }.build()

                val call = m_client.newCall(request)
                it.setCancellable { call.cancel() }
                val callback = OkHTTPResponseCallback<Boolean>(it, OkHTTPResponseStringDecoder(RegenerateConfirmationCodeDecoder()))
                // 2xx and 4xx responses fall within this range, e.g. 400 is inside it and 503 is
                // outside.
                callback.acceptableStatusCodes = 200..499
                call.enqueue(callback)
            } catch (error: Throwable) {
                it.onError(error)
            }
        }.compose(RxScheduler.apply())
    }

}
