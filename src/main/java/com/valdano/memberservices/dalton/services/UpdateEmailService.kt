/*
 * Posts an email-address change to the user email endpoint and reports the decoded reply as one
 * Boolean. The public execute wraps the private one in Observable.create, so nothing is sent until
 * subscription. The reply is delivered through OkHTTPResponseCallback using UpdateEmailDecoder.
 */
package com.valdano.memberservices.dalton.services

import com.jalsator.net.okhttp.ContentType
import com.jalsator.rx.RxScheduler
import com.valdano.memberservices.dalton.data.decoder.UpdateEmailDecoder
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseCallback
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseDecoder
import com.valdano.memberservices.dalton.services.params.UpdateEmailParams

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class UpdateEmailService(
    protected var m_client: OkHttpClient,
    val hostName: String
) {

    var pathSegment: String = "/core/api/1/user/email"

    fun execute(params: UpdateEmailParams) : Observable<Boolean> {
        return Observable.create<Boolean> {
            execute(params, it)
        }.compose(RxScheduler.apply())
    }

    private fun execute(params: UpdateEmailParams, emitter: ObservableEmitter<Boolean>) {

        try {

            // pathSegment begins with a slash, so hostName needs a scheme and no trailing slash. A
            // malformed URL throws here and is passed to onError by the catch below.
            val url = (this.hostName + this.pathSegment).toHttpUrl()

            val body = JSONObject()

            body.put("emailAddress", params.emailAddress)
            body.put("primary", params.primary)
            body.put("onHold", params.onHold)

            // misc is written only when present, so otherwise the key is left out of the body.
            if (params.misc != null) {
                body.putOpt("misc", params.misc)
            }

            val requestBody : RequestBody = body.toString().toRequestBody(ContentType.JSON)

            val request = Request.Builder()
                .url(url)
                .addHeader("Authorization", params.authToken.rawToken)
                .post(requestBody)
                .build()

            val call = m_client.newCall(request)

            // Disposing the subscription cancels the HTTP call if it is still in flight.
            emitter.setCancellable {
                call.cancel()
            }

            call.enqueue(
                OkHTTPResponseCallback(
                    emitter,
                    OkHTTPResponseDecoder(UpdateEmailDecoder())
                )
            )
        } catch (p_error: Throwable) {
            // Failures while building the request surface as onError instead of escaping from
            // subscribe.
            emitter.onError(p_error)
        }
    }

}
