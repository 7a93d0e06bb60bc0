package com.valdano.security.services.cdn

import com.jalsator.json.IJSONObjectDecoder
import com.jalsator.net.okhttp.OkHTTPCallback
import com.jalsator.net.okhttp.OkHTTPJSONObjectTranslator
import com.jalsator.rx.RxScheduler
import com.valdano.security.services.cdn.params.GetCDNTokenParams

import io.reactivex.rxjava3.core.Observable

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

/**
 * Fetches the CDN token that signs a media URL (sent back as its "hdnea" query parameter). The
 * service URL (video.playback.token) and the app id header are set from the config.
 */
class GetCDNTokenService(private val client: OkHttpClient) {

    private var appId: String? = null
    private var url: String = "http://token-service.example/cdn/token"

    fun setAppId(p_value: String?) {
        appId = p_value
    }

    fun setUrl(p_value: String) {
        url = p_value
    }

    /**
     * Emits the token; an answer without one is an error.
     */
    fun execute(p_params: GetCDNTokenParams): Observable<String> =
        Observable.create<String> {
            try {
                // Null params are left out of the query.
                val builder = this.url.toHttpUrlOrNull()!!.newBuilder()
                    .addQueryParameter("path", p_params.path)

                p_params.mediaId?.let { value -> builder.addQueryParameter("mediaId", value) }
                p_params.profile?.let { value -> builder.addQueryParameter("profile", value) }
                p_params.mvpd?.let { value -> builder.addQueryParameter("mvpd", value) }
                p_params.deviceId?.let { value -> builder.addQueryParameter("deviceId", value) }
                p_params.tokenType?.let { value -> builder.addQueryParameter("tokenType", value.name) }

                val request = Request.Builder()
                    .url(builder.build())
                    .apply {
                        val appId = this@GetCDNTokenService.appId
                        if (!appId.isNullOrBlank()) addHeader("app-id", appId)
                    }
                    .build()

                val call = client.newCall(request)

                // Disposing the subscription cancels the call.
                it.setCancellable { call.cancel() }

                call.enqueue(OkHTTPCallback(it, OkHTTPJSONObjectTranslator(Decoder())))
            } catch (p_error: Throwable) {
                it.onError(p_error)
            }
        }.compose(RxScheduler.apply())

    private class Decoder : IJSONObjectDecoder<String> {
        override fun decode(p_value: JSONObject): String {
            val token = p_value.optString("token")

            if (token.isEmpty()) throw Exception(p_value.optString("error", "no CDN token"))

            return token
        }
    }
}
