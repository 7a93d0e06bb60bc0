/*
 * Fetches the playlist at a given URL and emits the renditions M3U8RenditionsDecoder reads from
 * its body. Each subscription builds a new request on the shared client and enqueues it
 * asynchronously. Results and errors reach the emitter through OkHTTPCallback, and the stream is
 * composed with RxScheduler.apply().
 */
package com.jalsator.dependencies.auditude.ssai.bootstrap.services

import com.jalsator.dependencies.auditude.ssai.bootstrap.data.M3U8Rendition
import com.jalsator.dependencies.auditude.ssai.bootstrap.decoders.M3U8RenditionsDecoder
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPStringTranslator
import com.jalsator.rx.RxScheduler

import io.reactivex.rxjava3.core.Observable

import okhttp3.OkHttpClient
import okhttp3.Request

class GetM3U8RenditionsService(protected val m_client: OkHttpClient)
{
    fun execute(p_url: String) : Observable<ArrayList<M3U8Rendition>>
    {
        return Observable.create<ArrayList<M3U8Rendition>> {
            emitter ->

            try
            {
                // An unparsable URL makes the builder throw, and the catch below turns that into
                // onError.
                val request =
                        Request
                            .Builder()
                            .url(p_url)
                            .build()

                val call = m_client.newCall(request)

                // Disposing the subscription cancels the in-flight call. This is registered before
                // enqueue, so no call starts without it.
                emitter.setCancellable { call.cancel() }
                call.enqueue(OkHTTPCallback(emitter, OkHTTPStringTranslator(M3U8RenditionsDecoder())))
            }
            catch(e: Throwable) {
                emitter.onError(e)
            }
        }
            .compose(RxScheduler.apply())
    }
}
