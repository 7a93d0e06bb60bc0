/*
 * Requests a rundown of shows for an instance and emits them as one ArrayList<Show>. Like the
 * other services, each subscription resolves the app id, builds the query, sends the call
 * asynchronously and hands the response to OkHTTPCallback. The nested Decoder unwraps the
 * response's shows array and passes it to ShowDecoder's array decode.
 */
package com.valdano.schedule.services

import com.jalsator.json.IJSONObjectDecoder
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler
import com.valdano.schedule.data.Show
import com.valdano.schedule.data.decoders.ShowDecoder
import com.valdano.schedule.services.params.GetScheduleParams

import io.reactivex.rxjava3.core.Observable

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

class GetScheduleService (private var client: OkHttpClient, var appId: String? = null, var url: String = "http://schedule-api.example/rundown") {

    fun execute(p_params: GetScheduleParams): Observable<ArrayList<Show>>
    {
        return Observable.create<ArrayList<Show>>
        {
            try
            {
                val appId = if(p_params.appId?.isNotBlank() == true) p_params.appId else this.appId
                val url     = this.url.toHttpUrlOrNull()!!.newBuilder()
                    .addQueryParameter("instance", p_params.instance)
                    .apply {

                        // Inside each inner apply, this is the parameter value, while
                        // addQueryParameter still resolves to the enclosing HttpUrl.Builder. Null
                        // parameters are skipped, so with instance "a" and only endTime 5 the URL
                        // becomes .../rundown?instance=a&endTime=5.
                        p_params.startTime?.apply {
                            addQueryParameter("startTime", this.toString())
                        }

                        p_params.endTime?.apply {
                            addQueryParameter("endTime", this.toString())
                        }

                        p_params.lastUpdate?.apply {
                            addQueryParameter("lastUpdate", this.toString())
                        }

                        p_params.includeEc?.apply {
                            addQueryParameter("includeEc", this.toString())
                        }

                        p_params.ngt?.apply {
                            addQueryParameter("ngt", this)
                        }
                    }
                    .build()

                val request = Request.Builder()
                .url(url)
                .apply {

                    // The app-id header is left out when neither the params nor the service supply
                    // a non-blank value.
                    if(appId?.isNotBlank() == true)
                    {
                        addHeader("app-id", appId)
                    }

                }
                .build()

                val call = client.newCall(request)

                // Disposing cancels the pending call, and errors raised before enqueue reach the
                // catch below.
                it.setCancellable { call.cancel() }

                call.enqueue(OkHTTPCallback(it, OkHTTPJSONObjectTranslator(GetScheduleService.Decoder())))
            }
            catch (p_error: Throwable)
            {
                it.onError(p_error)
            }
        }
        .compose(RxScheduler.apply<ArrayList<Show>>())
    }

    class Decoder : IJSONObjectDecoder<ArrayList<Show>> {

        /**
         * Decodes a json object into another object type
         * @param p_input The json object to decode
         */
        override fun decode(p_input: JSONObject): ArrayList<Show> {
            // optJSONArray yields null when shows is missing or not an array, and that null is
            // passed straight to the JSONArray overload ShowDecoder inherits from
            // AbstractJSONDecoder.
            return ShowDecoder().decode(p_input.optJSONArray("shows"))
        }

    }

}
