/*
 * Requests a JSON document and emits the "Master-M3U8" string the nested Decoder takes from it.
 * The response goes through OkHTTPCallback and OkHTTPJSONObjectTranslator. Disposing the
 * subscription cancels the call, and a failure building the request goes to onError.
 */
package com.jalsator.dependencies.auditude.ssai.bootstrap.services

import com.jalsator.json.IJSONObjectDecoder
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler

import io.reactivex.rxjava3.core.Observable

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

class GetMasterM3U8URLService(protected val m_client: OkHttpClient)
{
    fun execute(p_url: String) : Observable<String>
    {
        return Observable.create<String> {
            emitter ->

            try
            {
                val request =
                        Request
                            .Builder()
                            .url(p_url)
                            .build()

                val call = m_client.newCall(request)

                emitter.setCancellable { call.cancel() }
                call.enqueue(OkHTTPCallback(emitter, OkHTTPJSONObjectTranslator(Decoder())))
            }
            catch(e: Throwable) {
                emitter.onError(e)
            }
        }
            .compose(RxScheduler.apply())
    }

    /**
     * optString returns an empty string rather than throwing when "Master-M3U8" is absent, so a
     * missing field still reaches subscribers as a value.
     */
    protected class Decoder : IJSONObjectDecoder<String>
    {
        @Throws(Throwable::class)
        override fun decode(p_value: JSONObject) : String = p_value.optString("Master-M3U8");
    }
}
