/*
 * Fetches the user's email addresses with an authorised GET and emits them as a list decoded
 * element by element. An optional emailAddress narrows the query. The request is built and
 * enqueued only on subscription, and disposing the subscription cancels the call.
 */
package com.valdano.memberservices.dalton.services

import com.jalsator.rx.RxScheduler
import com.valdano.memberservices.dalton.data.EmailAddressResource
import com.valdano.memberservices.dalton.data.decoder.GetEmailsDecoder
import com.valdano.memberservices.dalton.services.net.OkHTTPArrayResponseCallback
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseArrayDecoder
import com.valdano.memberservices.dalton.services.params.GetEmailsParams
import io.reactivex.rxjava3.core.Observable
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class GetEmailsService(
    protected var m_client: OkHttpClient,
    val hostName: String
) {

    private val pathSegment = "/core/api/1/user/emails"

    fun execute(params:GetEmailsParams): Observable<List<EmailAddressResource>> {
        return Observable.create<List<EmailAddressResource>> { emitter ->
            try {
                val httpUrl = (hostName + pathSegment).toHttpUrl()
                    .newBuilder()

                // The builder is changed in place, so ignoring the return value is fine. With a
                // null address the URL has no query string at all.
                if (params.emailAddress != null) {
                    httpUrl
                        .addQueryParameter("emailAddress", params.emailAddress)
                }

                // No method is set here, and OkHttp's Request.Builder defaults to GET.
                val request = Request.Builder()
                    .addHeader("Authorization", params.authToken.rawToken)
                    .url(httpUrl.build())
                    .build()

                val call = m_client.newCall(request)
                emitter.setCancellable { call.cancel() }

                val callback = OkHTTPArrayResponseCallback(
                    emitter,
                    OkHTTPResponseArrayDecoder(GetEmailsDecoder())
                )

                // acceptableStatusCodes is left at the callback's own default here, while the
                // identity and account requests set it to 200 until 500.
                call.enqueue(callback)
            } catch (e: Throwable) {
                // Failures while building, such as an unparsable hostName, reach the subscriber
                // through onError instead of escaping create.
                emitter.onError(e)
            }
        }.compose(RxScheduler.apply())
    }

}
