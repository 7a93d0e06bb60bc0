/*
 * Deletes one identity of the signed-in user with an authorised HTTP DELETE and reports the
 * decoded result as a Boolean Observable. The request is built and enqueued only when the
 * Observable is subscribed, and disposing the subscription cancels the OkHttp call.
 */
package com.valdano.memberservices.dalton.services

import com.jalsator.rx.RxScheduler
import com.valdano.memberservices.dalton.data.decoder.DeleteIdentityDecoder
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseCallback
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseDecoder
import com.valdano.memberservices.dalton.services.params.DeleteIdentityParams
import io.reactivex.rxjava3.core.Observable
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class DeleteIdentityService(
    protected var m_client: OkHttpClient,
    val hostName: String
) {
    private val pathSegment = "/core/api/1/identity"

    fun execute(params: DeleteIdentityParams): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            try {

                // hostName must parse as a URL with a scheme, or toHttpUrl throws and the catch
                // below turns that into onError. The type's rawValue and the ID are added as two
                // percent-encoded path segments, so a slash inside the ID cannot create an extra
                // segment.
                val httpUrl = (hostName + pathSegment).toHttpUrl()
                    .newBuilder()
                    .addPathSegment(params.identityType.rawValue)
                    .addPathSegment(params.ID)
                    .build()


                val request = Request.Builder()
                    .addHeader("Authorization", params.authToken.rawToken)
                    .url(httpUrl)
                    .delete()
                    .build()

                val call = m_client.newCall(request)
                emitter.setCancellable { call.cancel() }

                val callback = OkHTTPResponseCallback(
                    emitter,
                    OkHTTPResponseDecoder(DeleteIdentityDecoder())
                )

                // Statuses 200 through 499 count as acceptable, so 404 is inside the range and 500
                // is not.
                callback.acceptableStatusCodes = 200 until 500
                call.enqueue(callback)
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }.compose(RxScheduler.apply())
    }


}
