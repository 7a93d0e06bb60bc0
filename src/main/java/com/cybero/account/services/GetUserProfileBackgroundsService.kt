/*
 * Fetches the profile background list with a GET and emits the decoded map keyed by string.
 * Nothing is sent until subscription, and each subscriber starts its own request.
 */
package com.cybero.account.services

import com.cybero.account.data.UserProfileBackground
import com.cybero.account.services.decoders.GetUserProfileBackgroundsDecoder
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler
import io.reactivex.Observable
import java.util.HashMap
import okhttp3.OkHttpClient
import okhttp3.Request

class GetUserProfileBackgroundsService(private val client: OkHttpClient,
                                       var url: String = "https://www.cybero.com/api/pages/v1/doc/home_image_list_profile_backgrounds?flatten=true") {

    fun execute() : Observable<HashMap<String, UserProfileBackground>> {

        return Observable.create<HashMap<String, UserProfileBackground>> {

            try {
                // Read at subscription, so a url changed after execute still applies.
                val httpUrl = url
                val request = Request.Builder().url(httpUrl).get().build()
                val call = client.newCall(request)

                // Disposing the subscriber cancels the in-flight call.
                it.setCancellable { call.cancel() }

                call.enqueue(OkHTTPCallback(it, OkHTTPJSONObjectTranslator(GetUserProfileBackgroundsDecoder())))

            }
            catch (e : Throwable) {
                // Errors while building the request, such as a malformed url, reach the subscriber
                // instead of escaping create.
                it.onError(e)
            }

        }
                .compose(RxScheduler.transformObservable())
    }

}
