/*
 * Fetches the users of one chat channel over HTTP as an Observable list of User. Each subscription
 * builds and enqueues a new request, and the asynchronous response is handed to OkHTTPCallback
 * with a JSON translator around UsersDecoder.
 */
package com.cybero.chat.channel.users

import com.cybero.account.data.User
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.Request

class UsersService(private var client: OkHttpClient, var url: String = "http://www.chat-service.example/api/chat/channelUsers/") {

    fun execute(p_channelID: String): Observable<ArrayList<User>> {
        return Observable.create<ArrayList<User>> { emitter ->
            try {

                val requestBuilder = Request.Builder()

                // The channel ID is appended as is, so url must end with its separator; for
                // example, the default url plus "42" requests .../channelUsers/42.
                requestBuilder.url(this.url + p_channelID)

                client.newCall(requestBuilder.build()).enqueue(OkHTTPCallback(emitter, OkHTTPJSONObjectTranslator(UsersDecoder())))

            }
            catch(exception: Throwable) {
                // Errors thrown while building or enqueuing the request, such as a malformed URL,
                // reach the subscriber here instead of escaping create.
                emitter.onError(exception)
            }
        }.compose(RxScheduler.transformObservable())
    }
}
