/*
 * Fetches one user's profile by GET on a path under the base url and emits it as an account User.
 * The request starts on subscription and is cancelled on dispose. A response code of 404 becomes
 * an invalid-credentials error.
 */
package com.cybero.account.services

import com.cybero.account.data.User
import com.cybero.account.data.decoders.UserDecoder
import com.jalsator.json.IJSONObjectDecoder
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler
import com.valdano.memberservices.dalton.error.AccountError
import com.valdano.memberservices.dalton.error.ErrorIdentifier
import com.valdano.memberservices.dalton.error.ErrorResponse
import io.reactivex.Observable
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class GetUserProfileService(private val client: OkHttpClient,
                            var url: String = "https://www.cybero.com/api/chat/profile/") {
    fun execute(p_username: String) : Observable<User> {

        return Observable.create<User> {
            try {
                // An unparsable url gives null here, and the resulting exception is caught below
                // and passed to onError.
                val builder = url.toHttpUrlOrNull()!!.newBuilder()
                // The username is encoded as a single path segment. With a base ending in a slash
                // it replaces the empty last segment, so "bob" gives a path ending profile/bob.
                val httpUrl = builder.addPathSegment(p_username).build()

                val request = Request.Builder().url(httpUrl).get().build()
                val call = client.newCall(request)

                it.setCancellable { call.cancel() }

                call.enqueue(OkHTTPCallback(it, OkHTTPJSONObjectTranslator(GetUserProfileService.Decoder())))
            }
            catch (e : Throwable) {
                it.onError(e)
            }
        }.compose<User>(RxScheduler.transformObservable())
    }

    private class Decoder : IJSONObjectDecoder<User> {

        override fun decode(p_value: JSONObject): User {

            if (p_value.has("code") && p_value.getString("code").equals("404", true)) {
                throw ErrorResponse(listOf(AccountError(ErrorIdentifier.InvalidCredentials)))
            }

            // A missing or non-object data field is passed on as null.
            return UserDecoder().decode(p_value.optJSONObject("data"))
        }
    }
}
