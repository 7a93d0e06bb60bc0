/*
 * Fetches the marathon airings for one stream id over HTTP and emits them once as an Observable
 * list. execute adds the id to the base URL and enqueues the OkHttp call. The callback sends the
 * JSON body through the nested Decoder, and disposing the subscription cancels the call.
 */
package com.cybero.schedule.services

import com.cybero.schedule.data.MarathonAiring
import com.cybero.streams.data.decoders.MarathonAiringDecoder
import com.jalsator.json.IJSONObjectDecoder
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler
import io.reactivex.rxjava3.core.Observable
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class GetMarathonScheduleService(private var client: OkHttpClient, val url: String = "https://schedule.example/api/schedule/marathons") {

    /**
     * Execute the Service
     * @param p_vod2liveID vod2liveID of a stream
     */
    fun execute(p_vod2liveID: String?):Observable<ArrayList<MarathonAiring>> {
        // A null or empty id fails at once with an IllegalArgumentException, and no request is
        // made.
        if (p_vod2liveID.isNullOrEmpty()) return Observable.error(IllegalArgumentException())

        return Observable.create<ArrayList<MarathonAiring>> {
            try {
                // The id is added as an encoded path segment. If url cannot be parsed, the
                // non-null assertion throws and the catch below reports it through onError.
                var newUrl: String = url.toHttpUrlOrNull()!!.newBuilder().addPathSegment(p_vod2liveID).build().toString()
                val request: Request = Request.Builder().url(newUrl).build()
                val call: Call = client.newCall(request)

                //cancel
                it.setCancellable {
                    call.cancel()
                }

                //execute
                call.enqueue(
                        OkHTTPCallback(
                                it,
                                OkHTTPJSONObjectTranslator(
                                        Decoder()
                                )
                        )
                )
            } catch (t: Throwable) {
                it.onError(t)
            }
        }.compose(
                RxScheduler.apply()
        )
    }

    /**
     * Decoder
     */
    private class Decoder:IJSONObjectDecoder<ArrayList<MarathonAiring>> {
        /**
         * Reads the "data" array of the response. A null input passes null on to
         * MarathonAiringDecoder.
         */
        override fun decode(p_input: JSONObject?): ArrayList<MarathonAiring> = MarathonAiringDecoder().decode(p_input?.optJSONArray("data"))
    }
}
