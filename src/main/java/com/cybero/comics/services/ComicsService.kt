/*
 * Fetches the comics list over HTTP and delivers it as an RxJava Observable. Each subscription
 * builds a request for url and enqueues it on the OkHttpClient. OkHTTPCallback passes the JSON
 * response through the private Decoder to get a list of Comic. The stream is composed with
 * RxScheduler.apply.
 */
package com.cybero.comics.services

import com.cybero.comics.data.Comic
import com.cybero.comics.services.decoder.ComicsDecoder
import com.jalsator.json.IJSONObjectDecoder
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

class ComicsService(private var m_client: OkHttpClient) {

    var url: String? = "https://www.cybero.com/api/pages/v1/view/comics-www/all?flatten=true"

    fun execute(): Observable<ArrayList<Comic>> = Observable.create(ObservableOnSubscribe<ArrayList<Comic>> {
        try {
            val request = Request.Builder()
                .url(this.url!!)
                .build()
            val call = m_client.newCall(request)
            // Disposing the subscription cancels the in-flight call.
            it.setCancellable { call.cancel() }
            call.enqueue(OkHTTPCallback(it, OkHTTPJSONObjectTranslator(Decoder())))
        } catch (throwable: Throwable) {
            it.onError(throwable)
        }
    }).compose(RxScheduler.apply<ArrayList<Comic>>())

    private class Decoder : IJSONObjectDecoder<ArrayList<Comic>> {
        override fun decode(p_input: JSONObject): ArrayList<Comic> {
            val decoder = ComicsDecoder()
            // If "data" is missing, optJSONObject returns null and this call throws.
            val array: JSONArray = p_input.optJSONObject("data").optJSONArray("rows")
            return decoder.decode(array)
        }
    }
}
