/*
 * Fetches the manifest at the given URL and emits a String that M3U8VariantManifestURLDecoder
 * extracts from the response body. Each subscription builds and enqueues its own request, so
 * nothing is sent until something subscribes.
 */
package com.jalsator.media.manifests.m3u8

import com.jalsator.media.manifests.m3u8.decoders.M3U8VariantManifestURLDecoder
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPStringTranslator
import com.jalsator.rx.RxScheduler
import io.reactivex.rxjava3.core.Observable
import okhttp3.OkHttpClient
import okhttp3.Request

class GetM3U8VariantManifestURLService(private val client:OkHttpClient) {

    fun execute(p_m3u8ManifestURL:String): Observable<String> {

        return Observable.create<String> { p_emitter ->
            try {

                val request:Request = Request.Builder()
                    .url(p_m3u8ManifestURL)
                    .build()

                client.newCall(request).enqueue(
                    OkHTTPCallback(emitter = p_emitter, responseDecoder = OkHTTPStringTranslator(translator = M3U8VariantManifestURLDecoder())))

            } catch (e:Throwable) {
                // An invalid URL makes Request.Builder.url throw, so the error reaches subscribers
                // instead of escaping create.
                p_emitter.onError(e)
            }
        }.compose(RxScheduler.apply())

    }

}
