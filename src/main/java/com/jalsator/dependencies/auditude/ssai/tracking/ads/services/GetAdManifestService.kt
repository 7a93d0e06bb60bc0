/*
 * Fetches an ad manifest over HTTP and emits it as an AdManifest through an Observable. execute
 * builds the request only when subscribed to: it adds the position to the URL as a query
 * parameter, swaps .m3u8 for .json, and enqueues the call. It passes an OkHTTPCallback wrapping
 * the emitter and a Decoder. Decoder maps status 200 to a decoded manifest, 204 to an empty one,
 * and any other code to an error. The stream is composed with RxScheduler.apply().
 */
package com.jalsator.dependencies.auditude.ssai.tracking.ads.services

import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.AdManifest
import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.AdPod
import com.jalsator.dependencies.auditude.ssai.tracking.ads.data.decoders.AdManifestDecoder
import com.jalsator.net.okhttp.IOkHTTPResponseTranslator
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.rx.RxScheduler

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject
import org.json.JSONTokener

class GetAdManifestService {

    protected var m_client: OkHttpClient
    constructor(m_client: OkHttpClient) {
        this.m_client = m_client
    }

    fun execute(p_params: GetAdManifestParams): Observable<AdManifest> {
        return Observable.create<AdManifest> { subscriber: ObservableEmitter<AdManifest> ->
            try {
                // A URL that fails to parse gives null, so !! throws and the catch below turns
                // that into an onError.
                val url = p_params.url.toHttpUrlOrNull()!!

                // toLong truncates toward zero, so a position of 12.9 is sent as
                // pttrackingposition=12.
                val trackingURL = url.newBuilder().addQueryParameter(  "pttrackingposition",  p_params.position.toLong().toString() ).build().toString()

                // replace changes every .m3u8 in the whole URL, query included, so a/b.m3u8?x=1
                // becomes a/b.json?x=1.
                val request = Request.Builder().url( trackingURL.replace(".m3u8", ".json")  ).build()
                val task = m_client.newCall( request )

                // Disposing the subscription cancels the call that is still in flight.
                subscriber.setCancellable {
                    task.cancel()
                }

                task.enqueue( OkHTTPCallback( subscriber, Decoder() )   )
            }
            catch ( err: Throwable) {
                // Failures while the request is being built reach the subscriber here instead of
                // escaping create.
                subscriber.onError( err )
                subscriber.onComplete()
            }
        }.compose(RxScheduler.apply())
    }

    class Decoder : IOkHTTPResponseTranslator<AdManifest>{

        override fun decode(p_input: Response): AdManifest {

            // For 200, the whole body is read as a string and must parse to a JSONObject; a
            // missing body or a top-level array throws instead.
            when( p_input.code ){
                200 -> {
                    val decoder = AdManifestDecoder()
                    return decoder.decode( JSONTokener( p_input.body!!.string() ).nextValue() as JSONObject )
                }
                204 -> {
                    // A 204 is not an error: it yields a manifest with no pods and -1.0 in both
                    // numeric fields.
                    return AdManifest(-1.0, ArrayList<AdPod>(), -1.0)
                }
                else -> {
                    throw Throwable(  "Ad Manifest server error")
                }
            }

        }
    }

}
