/*
 * Fetches the feature manifest over HTTP as an RxJava Observable. execute builds a request for url
 * and enqueues it with a callback that translates the JSON body and decodes it. The stream is then
 * scheduled through RxScheduler. Each subscription makes a new call, and since url is read inside
 * create, a change applies from the next subscription.
 */
package com.cybero.featured.services

import com.cybero.featured.data.FeatureManifest
import com.cybero.featured.data.decoders.FeatureManifestDecoder
import com.jalsator.json.IJSONObjectDecoder
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler
import io.reactivex.rxjava3.core.Observable
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class GetFeatureManifestService(
    private val client: OkHttpClient,
    var url: String = "http://dev.media-site.example/api/apps/v1/featured-videos/video_streams_shows_list_tv_apps_streams"
) {

    fun execute(): Observable<FeatureManifest> =
        Observable.create<FeatureManifest> { emitter ->
            try {
                client.newCall(Request.Builder().url(url).build()).apply {
                    // Disposing the subscription cancels the call while it is in flight.
                    emitter.setCancellable { cancel() }
                    enqueue(
                        OkHTTPCallback(
                            emitter,
                            OkHTTPJSONObjectTranslator(
                                Decoder()
                            )
                        )
                    )
                }
            } catch (error: Throwable) {
                // Failures while building or enqueuing the request reach the subscriber as an
                // error instead of escaping create.
                emitter.onError(error)
            }
        }.compose(RxScheduler.apply())

    private class Decoder : IJSONObjectDecoder<FeatureManifest> {
        override fun decode(p_value: JSONObject): FeatureManifest {
            // The manifest sits under data; a response without it is decoded from an empty object.
            return FeatureManifestDecoder().decode(p_value.optJSONObject("data") ?: JSONObject())
        }
    }
}
