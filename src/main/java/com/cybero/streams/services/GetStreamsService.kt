/*
 * Fetches the streams-list JSON over OkHttp and emits it decoded as a list of IStream. The
 * asynchronous call is wrapped in Observable.create, and the nested Decoder reads the response's
 * data array. GetNavManifestService overwrites url from its config, and each subscription uses
 * whatever url holds at that moment.
 */
package com.cybero.streams.services

import com.cybero.streams.data.IStream
import com.cybero.streams.data.decoders.StreamJSONDecoder
import com.jalsator.json.IJSONObjectDecoder
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler
import io.reactivex.rxjava3.core.Observable
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class GetStreamsService {

    private val client: OkHttpClient
    var url: String

    constructor(client: OkHttpClient, url: String = "http://dev.video-app.example/api/apps/v1/live-shows/video_streams_shows_list_tv_apps_streams") {
        this.client = client
        this.url = url
    }

    fun execute() : Observable<ArrayList<IStream>> {

        return Observable
            .create<ArrayList<IStream>> {
                try {
                    val request = Request.Builder().url(url).build()
                    val call = client.newCall(request)

                    // Disposing the subscription cancels the pending call.
                    it.setCancellable {
                        call.cancel()
                    }

                    call.enqueue(OkHTTPCallback(it, OkHTTPJSONObjectTranslator(Decoder())))
                } catch (error: Throwable) {
                    // Failures while building the request, such as an unparseable URL, go to
                    // onError instead of escaping create.
                    it.onError(error)
                }
            }
            .compose(RxScheduler.apply<ArrayList<IStream>>())
    }

    class Decoder : IJSONObjectDecoder<ArrayList<IStream>> {
        override fun decode(p_input: JSONObject): ArrayList<IStream> {
            // A missing or non-array data key makes optJSONArray return null, which is passed
            // straight to StreamJSONDecoder.
            return StreamJSONDecoder().decode(p_input.optJSONArray("data"))
        }
    }
}
