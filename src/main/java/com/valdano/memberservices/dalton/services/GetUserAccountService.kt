/*
 * Reads the signed-in user's account record with an authorised GET on the user path and emits it
 * decoded as a UserAccount. It uses no query or path parameters beyond the auth token, and
 * GetUserService combines its result with the identity list.
 */
package com.valdano.memberservices.dalton.services

import com.jalsator.rx.RxScheduler
import com.valdano.memberservices.dalton.data.UserAccount
import com.valdano.memberservices.dalton.data.decoder.UserAccountDecoder
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseCallback
import com.valdano.memberservices.dalton.services.net.OkHTTPResponseDecoder
import com.valdano.memberservices.dalton.services.params.GetUserParams
import io.reactivex.rxjava3.core.Observable
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class GetUserAccountService(
    protected var m_client: OkHttpClient,
    val hostName: String
) {
    private val pathSegment = "/core/api/1/user"

    fun execute(params: GetUserParams): Observable<UserAccount> {
        return Observable.create<UserAccount> { emitter ->
            try {

                // The token's rawToken is sent unchanged as the Authorization header value, with
                // no scheme prefix added here.
                val request = Request.Builder()
                    .addHeader("Authorization", params.authToken.rawToken)
                    .url((hostName + pathSegment).toHttpUrl())
                    .get()
                    .build()
                val call = m_client.newCall(request)
                emitter.setCancellable { call.cancel() }

                val callback = OkHTTPResponseCallback(
                    emitter,
                    OkHTTPResponseDecoder(UserAccountDecoder())
                )

                // This uses the same status window as the identity requests, 200 through 499.
                callback.acceptableStatusCodes = 200 until 500
                call.enqueue(callback)
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }.compose(RxScheduler.apply())
    }

}
