/*
 * Fetches the device's country with one GET to a fixed geo endpoint and decodes the JSON body into
 * a Location. execute returns a cold Observable: each subscription builds and sends its own
 * request and reads appId at that moment, so setAppId must be called before subscribing to take
 * effect.
 */
package com.valdano.geo.services

import com.jalsator.json.IJSONObjectDecoder
import com.jalsator.json.optNullableString
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler
import com.valdano.geo.data.Location

import io.reactivex.rxjava3.core.Observable

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

/**
 * Looks up the device's location from its network address.
 */
class LocationService(private val client: OkHttpClient) {

    private var appId: String? = null

    /**
     * Sent as the app-id header when not blank.
     */
    fun setAppId(p_value: String?) {
        this.appId = p_value
    }

    fun execute(): Observable<Location> {
        return Observable.create<Location> {
            try {
                val request = Request.Builder()
                    .url(URL)
                    .apply {
                        // A null, empty or whitespace-only appId sends no header at all.
                        appId?.takeIf { id -> id.isNotBlank() }?.let { id -> addHeader("app-id", id) }
                    }
                    .build()
                val call = client.newCall(request)

                // Disposing the subscription cancels the call in flight.
                it.setCancellable { call.cancel() }

                call.enqueue(OkHTTPCallback(it, OkHTTPJSONObjectTranslator(Decoder())))
            } catch (error: Throwable) {
                it.onError(error)
            }
        }
        .compose(RxScheduler.apply<Location>())
    }

    private companion object {
        const val URL = "https://geo.example/geo/location"
    }

    private class Decoder : IJSONObjectDecoder<Location> {
        override fun decode(p_value: JSONObject): Location {
            // Only the country field is read; other fields of the body are ignored.
            return Location(p_value.optNullableString("country"))
        }
    }
}
