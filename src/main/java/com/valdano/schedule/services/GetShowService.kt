/*
 * Loads a single show by title id and emits the Show decoded by ShowDecoder. The request follows
 * the same subscribe-time path as the other services: it resolves the app id, builds the URL,
 * attaches the optional header, enqueues the call and hands the result to OkHTTPCallback.
 */
package com.valdano.schedule.services

import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler
import com.valdano.schedule.data.Show
import com.valdano.schedule.data.decoders.ShowDecoder
import com.valdano.schedule.services.params.GetShowParams

import io.reactivex.rxjava3.core.Observable

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

class GetShowService (private var client: OkHttpClient, var appId: String? = null, var url: String = "https://schedule-api.example/show/"){

    fun execute(p_params: GetShowParams): Observable<Show>
    {
        return Observable.create<Show>
        {
            try
            {
                val appId = if(p_params.appId?.isNotBlank() == true) p_params.appId else this.appId
                val url     = this.url.toHttpUrlOrNull()!!.newBuilder()
                            .addPathSegment(p_params.titleId)
                            .addQueryParameter("instance", p_params.instance)
                            .apply {
                                // timestamp is optional, and when it is null no timestamp query
                                // parameter is added.
                                p_params.timestamp?.apply {
                                    addQueryParameter("timestamp", this)
                                }
                                p_params.timestamp?.apply {
                                    addQueryParameter("ngt", this)
                                }
                            }
                            .build()

                val request = Request.Builder()
                .url(url)
                .apply {

                    // As in the other services, a blank resolved appId means no app-id header at
                    // all.
                    if(appId?.isNotBlank() == true)
                    {
                        addHeader("app-id", appId)
                    }

                }
                .build()

                val call = client.newCall(request)

                // Disposing the subscription cancels the enqueued call. Failures before enqueue,
                // such as an unparseable url, go to onError through the catch.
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
