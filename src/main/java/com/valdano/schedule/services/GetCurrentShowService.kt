/*
 * Fetches the show currently airing for an instance as a cold Observable. Each subscription builds
 * a GET request, sends it asynchronously through the given OkHttpClient and decodes the JSON body
 * with ShowDecoder. A failure while building the request goes to onError instead of being thrown.
 */
package com.valdano.schedule.services

import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler
import com.valdano.schedule.data.Show
import com.valdano.schedule.data.decoders.ShowDecoder
import com.valdano.schedule.services.params.GetCurrentShowParams

import io.reactivex.rxjava3.core.Observable

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

class GetCurrentShowService (private var client: OkHttpClient, var appId: String? = null, var url: String = "http://schedule-api.example/currentshow"){

    fun execute(p_params: GetCurrentShowParams): Observable<Show>
    {
        return Observable.create<Show>
        {
            try
            {
                // A non-blank per-call appId overrides the one set on the service. A null, empty
                // or whitespace-only value falls back to this.appId.
                val appId = if(p_params.appId?.isNotBlank() ?: false) p_params.appId else this.appId
                // The !! throws if url cannot be parsed, and the catch below turns that into an
                // error emission.
                val url     = this.url.toHttpUrlOrNull()!!.newBuilder()
                            .addQueryParameter("instance", p_params.instance)
                            .build()
                            .toString()


                val request = Request.Builder()
                .url(url)
                .apply {

                    if(appId?.isNotBlank() == true)
                    {
                        addHeader("app-id", appId)
                    }

                }
                .build()

                val call = client.newCall(request)

                // Disposing the subscription cancels the in-flight call.
                it.setCancellable { call.cancel() }

                call.enqueue(OkHTTPCallback(it, OkHTTPJSONObjectTranslator(ShowDecoder())))
            }
            catch (p_error: Throwable)
            {
                it.onError(p_error)
            }
        }
        .compose(RxScheduler.apply<Show>())
    }

}
