/*
 * Checks whether URLs answer over OkHttp. Each check is an Observable<Boolean>: true when any HTTP
 * response arrives, whatever its status, and false on a transport failure. The request for a
 * single URL starts at once, and the list form waits for every URL to report.
 */
package com.jalsator.net

import com.jalsator.rx.RxScheduler

import io.reactivex.rxjava3.core.Emitter
import io.reactivex.rxjava3.core.Observable

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class PingManager(private val client: OkHttpClient) {
    fun ping(p_URL: String): Observable<Boolean> {
        val observable = Observable.create<Boolean> { emitter ->
            try {
                //create the call and setup the emitter cancellation
                val call = client.newCall(Request.Builder().url(p_URL).build())
                // Disposing the subscription cancels the in-flight request.
                emitter.setCancellable { call.cancel() }
                call.enqueue(StubCallback(emitter))
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }.compose(RxScheduler.apply<Boolean>()).publish()
        // connect() fires the request before anyone subscribes, and publish keeps no items for
        // subscribers that arrive after the result is emitted.
        observable.connect()
        return observable
    }

    fun ping(p_urls: List<String>): Observable<Boolean> {
        val observables = ArrayList<Observable<Boolean>>()
        for (s in p_urls) {
            observables.add(ping(s))
        }

        // zip emits a single true once every ping has emitted, even if some emitted false. An
        // empty list completes without emitting.
        return Observable.zip(observables, { t -> true })
    }


    private class StubCallback(val emitter: Emitter<Boolean>) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            emitter.onNext(false)
            emitter.onComplete()
        }

        override fun onResponse(call: Call, response: Response) {
            // Only whether a response arrived is used, so the response is closed at once.
            response.close()
            emitter.onNext(true)
            emitter.onComplete()
        }
    }
}
