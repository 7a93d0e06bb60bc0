/*
 * Checks a username by POSTing it as a JSON object under the key username and emits the decoder's
 * Boolean verdict. The request is made on subscription and cancelled on dispose.
 */
package com.cybero.account.services

import com.cybero.account.services.decoders.ValidateUsernameDecoder
import com.jalsator.net.okhttp.ContentType
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * JvmOverloads lets Java callers omit url and get the default.
 */
class ValidateUsernameService @JvmOverloads constructor(private val client: OkHttpClient,
                               var url: String = "http://www.cybero.com/utilities/api/v1/login/validate_username") {

    fun execute(p_username: String) : Observable<Boolean> {

        return Observable.create<Boolean> {
            try {
                val body = JSONObject()
                body.put("username", p_username)

                val requestBody = body.toString().toRequestBody(ContentType.JSON)

                // An invalid url string makes Request.Builder throw, and the catch turns that into
                // onError.
                val request = Request.Builder().url(url).post(requestBody).build()
                val call = client.newCall(request)

                it.setCancellable { call.cancel() }

                call.enqueue(OkHTTPCallback(it, OkHTTPJSONObjectTranslator(ValidateUsernameDecoder())))

            }
            catch (e : Throwable) {
                it.onError(e)
            }
        }.compose<Boolean>(RxScheduler.transformObservable())
    }

}
