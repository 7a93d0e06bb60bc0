/*
 * Fetches the playlist at a given URL and emits the start position M3U8StartPositionDecoder reads
 * from its body. Each subscription sends its own request on the shared client. Cancellation and
 * errors are handled the same way as for renditions.
 */
package com.jalsator.dependencies.auditude.ssai.bootstrap.services

import com.jalsator.dependencies.auditude.ssai.bootstrap.decoders.M3U8StartPositionDecoder
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPStringTranslator
import com.jalsator.rx.RxScheduler

import io.reactivex.rxjava3.core.Observable

import okhttp3.OkHttpClient
import okhttp3.Request

class GetM3U8StartPositionService(protected val m_client: OkHttpClient)
{
    fun execute(p_url: String) : Observable<Long>
    {
        return Observable.create<Long> {
            emitter ->

            try
            {
                val request =
                        Request
                            .Builder()
                            .url(p_url)
                            .build()

                val call = m_client.newCall(request)

                // Registered before enqueue, so disposing at any point cancels the request.
                emitter.setCancellable { call.cancel() }
                call.enqueue(OkHTTPCallback(emitter, OkHTTPStringTranslator(M3U8StartPositionDecoder())))
            }
            catch(e: Throwable) {
                emitter.onError(e)
            }
        }
            .compose(RxScheduler.apply())
    }
}
