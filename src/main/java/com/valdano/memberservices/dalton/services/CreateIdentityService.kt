/*
 * Adds one identity to an account by posting credential, identityType and principal as JSON to the
 * identities endpoint. The caller's token goes in the Authorization header, and the AuthToken
 * decoded from the response is emitted. Any exception while building the URL or request is
 * delivered to the subscriber as an error rather than thrown. Disposing the stream cancels the
 * call. The callback's acceptable status codes are left at their default.
 */
package com.valdano.memberservices.dalton.services

import com.jalsator.net.okhttp.ContentType
import com.jalsator.rx.RxScheduler
import com.valdano.memberservices.dalton.data.AuthToken
import com.valdano.memberservices.dalton.data.decoder.AuthTokenDecoder
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseCallback
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseStringDecoder
import com.valdano.memberservices.dalton.services.params.CreateIdentityParams
import io.reactivex.rxjava3.core.Observable
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * @param hostName The core services hostname (prepended to the path segments).
 */
class CreateIdentityService(
	protected var m_client: OkHttpClient,
	val hostName: String
) {


    /**
     * The api path segment.
     */
    var pathSegment: String = "/core/api/1/identity/identities"


    /******************************
     * API
     ******************************/

    fun execute(params: CreateIdentityParams): Observable<AuthToken> =
        Observable.create<AuthToken> { subscriber ->
            try {
                // Create the url.
                val url = (hostName + pathSegment).toHttpUrl()

                // Create the json object.
                val json = JSONObject()
                // Unlike the batch service, the fields are sent as given, with no empty check and
                // the principal keeping its case. If a value is null, org.json's put removes the
                // key, so the field is absent.
                json.put("credential", params.request.credential)
                json.put("identityType", params.request.identityType.rawValue)
                json.put("principal", params.request.principal)

                // Create the request body.
                val body = json.toString().toRequestBody(ContentType.JSON)

                // Create the request.
                val request = Request.Builder()
                    .addHeader("Authorization", params.authToken.rawToken)
                    .url(url)
                    .post(body)
                    .build()

                // Create the call.
                val call = m_client.newCall(request)

                // Set the call as the cancellable.
                subscriber.setCancellable { call.cancel() }

                // Call enqueue.
                call.enqueue(
                    OkHTTPResponseCallback(subscriber, OkHTTPResponseStringDecoder(AuthTokenDecoder()))
                )
            }
            catch (e: Throwable) {
                // Reached, for example, when hostName + pathSegment doesn't parse, since toHttpUrl
                // throws IllegalArgumentException for a host without an http or https scheme.
                subscriber.onError(e)
            }
        }.compose(RxScheduler.apply())

}
